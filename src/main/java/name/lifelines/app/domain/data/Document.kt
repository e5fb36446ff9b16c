/*
 * Domain document built from a V6 response: id and timeline are taken unchanged, while the raw
 * content is wrapped in DocumentContent.
 */
package name.lifelines.app.domain.data

import com.dornetia.app.models.GetDocumentResponseV6
import com.dornetia.app.models.TimelineItem
import java.util.UUID

class Document(
    val id: UUID,
    val timeline: List<TimelineItem>,
    val content: DocumentContent,
) {

    constructor(
        responseV6: GetDocumentResponseV6
    ) : this(
        id = responseV6.id,
        timeline = responseV6.timeline,
        content = DocumentContent(responseV6.content)
    )
}
