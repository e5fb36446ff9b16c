/*
 * Name and logo URL of a forward origin, built directly or copied field by field from a
 * GetDocumentOpinionsV1ForwardFrom model.
 */
package name.lifelines.app.domain.data

import com.dornetia.app.models.GetDocumentOpinionsV1ForwardFrom

data class ForwardFrom(
    val name: String?,
    val logoUrl: String?
) {
    constructor(forwardFrom: GetDocumentOpinionsV1ForwardFrom) : this(
        name = forwardFrom.name,
        logoUrl = forwardFrom.logoUrl
    )
}
