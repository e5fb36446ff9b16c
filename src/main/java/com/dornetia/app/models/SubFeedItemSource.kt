/*
 * Names a sub-feed item's source, with an optional logo string.
 */
package com.dornetia.app.models

data class SubFeedItemSource(
    val name: String,
    val logo: String?
)
