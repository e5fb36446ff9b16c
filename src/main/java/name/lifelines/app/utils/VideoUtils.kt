/*
 * Reads a media file's duration through MediaMetadataRetriever, falling back to 90 000 when the
 * metadata is missing or any step throws an exception.
 */
package name.lifelines.app.utils

import android.media.MediaMetadataRetriever

object VideoUtils {
    private const val UNKNOWN_DURATION = 90_000L

    fun getVideoDuration(videoPath: String): Long {
        return try {
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(videoPath, LinkedHashMap())
            val time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            val duration = time?.toLong() ?: UNKNOWN_DURATION
            retriever.release()
            duration
        } catch (e: Exception) {
            UNKNOWN_DURATION
        }
    }
}
