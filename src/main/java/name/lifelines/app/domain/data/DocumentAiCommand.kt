/*
 * Domain copy of an AI command with four nullable fields; fromDocumentAiCommand fills it by
 * reading the same-named fields of the response command inside with.
 */
package name.lifelines.app.domain.data

import com.dornetia.app.models.GetDocumentAiCommandsV1Command

class DocumentAiCommand(
    val id: String?,
    val title: String?,
    val intro: String?,
    val icon: String?,
) {

    companion object {

        fun fromDocumentAiCommand(
            command: GetDocumentAiCommandsV1Command
        ) = with(command, {
            DocumentAiCommand(
                id = id,
                title = title,
                intro = intro,
                icon = icon
            )
        })
    }
}
