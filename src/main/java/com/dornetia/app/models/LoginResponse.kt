/*
 * Login result holding an optional auth token, default null, and a nullable error message.
 */
package com.dornetia.app.models

data class LoginResponse(
    val authToken: String? = null,
    val errorMessage: ErrorMessage?
)
