/*
 * Holds a user's numeric id and auth type; the username, full name and photo may be null.
 */
package com.dornetia.app.models

data class User(
    val userId: Long,
    val username: String?,
    val fullName: String?,
    val photo: String?,
    val authType: AuthType,
)
