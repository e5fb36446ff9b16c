/*
 * Looks up the display name that a content provider reports for a Uri, such as the name of a
 * picked file.
 */
package name.lifelines.app.extensions

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns

/**
 * Reads only the first row's display name; returns an empty string when the query yields no
 * cursor.
 */
fun ContentResolver.getFileName(fileUri: Uri): String {
    val returnCursor = this.query(fileUri, null, null, null, null)
    var name = ""
    if (null != returnCursor) {
        val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        // A missing column gives index -1, and an empty cursor fails moveToFirst; either case
        // keeps the empty name.
        if (nameIndex >= 0 && returnCursor.moveToFirst()) {
            name = returnCursor.getString(nameIndex)
        }
        returnCursor.close()
    }
    return name
}
