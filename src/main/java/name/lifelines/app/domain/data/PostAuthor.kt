/*
 * Builds one author model, an id with an optional name and logo URL, from either of two API author
 * types; both secondary constructors copy the same three fields, so either shape yields an
 * identical PostAuthor.
 */
package name.lifelines.app.domain.data

import com.dornetia.app.models.GetDocumentOpinionsAuthorsV1Author
import com.dornetia.app.models.GetDocumentOpinionsPreviewV2Author
import java.util.UUID

data class PostAuthor(
    val id: UUID,
    val name: String?,
    val logoUrl: String?
) {
    constructor(postAuthor: GetDocumentOpinionsAuthorsV1Author) :
            this(
                id = postAuthor.id,
                name = postAuthor.name,
                logoUrl = postAuthor.logoUrl
            )

    constructor(postAuthor: GetDocumentOpinionsPreviewV2Author) :
            this(
                id = postAuthor.id,
                name = postAuthor.name,
                logoUrl = postAuthor.logoUrl
            )
}
