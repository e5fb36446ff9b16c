/*
 * Feedback message of a topic and its text, sent as a request body.
 */
package com.dornetia.app.models

data class Feedback(
    val topic: String,
    val text: String
)
