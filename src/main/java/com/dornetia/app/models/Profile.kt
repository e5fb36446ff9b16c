/*
 * User profile model, built from a profile response by copying fields, parsing gender with N as
 * fallback and lowercasing the login.
 */
package com.dornetia.app.models

import java.time.LocalDate

data class Profile(
    val photo: String?,
    val username: String?,
    val fullName: String?,
    val gender: Gender?,
    val birthDay: LocalDate?,
    val login: String?,
    val authSource: AuthType
){
    companion object {
        fun fromUserProfileResponse(response: GetUserProfileResponseV1): Profile {
            return Profile(
                photo = response.photo,
                username = response.username,
                fullName = response.fullName,
                gender = Gender.parseGender(response.gender),
                birthDay = response.birthDate,
                login = response.login.lowercase(),
                authSource = AuthType.valueOf(response.authSource.value)
            )
        }
    }
}
