/*
 * Document entry: id, title with optional translation, image, link and source.
 */
package com.dornetia.app.models

import java.util.UUID

data class KnowledgeItem(
    val documentId: UUID,
    val title: String,
    val translatedTitle: String?,
    val imageUrl: String,
    val url: String,
    val source: KnowledgeSource
)
