/*
 * Maps reaction ids 0 to 5 to JSON file names. Null or any other id returns null.
 */
package name.lifelines.app.utils

object ReactionUtils {
    fun getFileNameById(id: Int?): String? {
        return when (id) {
            0 -> "like_reaction.json"
            1 -> "laughing_tears_reaction.json"
            2 -> "cussing_reaction.json"
            3 -> "heart_eyes_reaction.json"
            4 -> "sad_tear_reaction.json"
            5 -> "shocked_reaction.json"
            else -> null
        }
    }
}
