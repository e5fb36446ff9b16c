/*
 * One sub-feed entry: a link and title, an optional image, translation and document id, plus its
 * source.
 */
package com.dornetia.app.models

import java.util.UUID

data class SubFeedItem(
    val documentId: UUID?,
    val title: String,
    val translatedTitle: String?,
    val imageUrl: String?,
    val url: String,
    val source: SubFeedItemSource
)
