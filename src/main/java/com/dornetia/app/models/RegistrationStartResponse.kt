/*
 * Carries an optional error message for a registration start, null unless set.
 */
package com.dornetia.app.models

data class RegistrationStartResponse(
    val errorMessage: ErrorMessage? = null
)
