/*
 * Gender with a short string value, plus a parser that falls back to N.
 */
package com.dornetia.app.models

enum class Gender(val value: String) {
    M("m"),
    F("f"),
    N("");

    companion object {
        fun parseGender(value: String?): Gender {
            return if (!value.isNullOrEmpty()) {
                try {
                    // Matching is by constant name and case-sensitive: "M" gives M, while "m" or
                    // "x" throws and yields N.
                    Gender.valueOf(value)
                } catch (ex: IllegalArgumentException) {
                    Gender.N
                }
            } else {
                Gender.N
            }
        }
    }
}
