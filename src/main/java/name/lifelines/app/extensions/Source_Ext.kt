/*
 * Copies the id, logo URL, name and type, as a string, from a Source into a new DocumentSource.
 */
package name.lifelines.app.extensions

import com.dornetia.app.models.DocumentSource
import com.dornetia.app.models.Source

fun Source.toDocumentSource() = DocumentSource()
    .id(id)
    .logoUrl(logoUrl)
    .name(name)
    .apply { setType(this@toDocumentSource.type.toString()) }
