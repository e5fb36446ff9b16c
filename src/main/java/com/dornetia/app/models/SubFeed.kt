/*
 * Groups a titled list of sub-feed items with an integer position.
 */
package com.dornetia.app.models

data class SubFeed(
    val title: String,
    val position: Int,
    val items: List<SubFeedItem>
)
