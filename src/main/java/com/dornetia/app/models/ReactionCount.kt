/*
 * Stores a count for each of seven reactions, keyed by numeric ids 0–6. Gson maps the JSON keys
 * "0" to "6" onto the fields through SerializedName, and the companion constants repeat those ids.
 * The get and set methods use the same ids, so callers can reach a count by id. Fields default to
 * 0 but are nullable, so JSON null can leave them null.
 */
package com.dornetia.app.models

import com.google.gson.annotations.SerializedName

data class ReactionCount(
    @SerializedName("0")
    var likeReaction: Int? = 0,
    @SerializedName("1")
    var laughingTearsReaction: Int? = 0,
    @SerializedName("2")
    var cussingReaction: Int? = 0,
    @SerializedName("3")
    var heartEyesReaction: Int? = 0,
    @SerializedName("4")
    var sadTearReaction: Int? = 0,
    @SerializedName("5")
    var shockedReaction: Int? = 0,
    @SerializedName("6")
    var thumbsDownReaction: Int? = 0,
) {
    /**
     * Returns null both for an id outside 0–6 and when the matching field itself is null.
     */
    fun getReactionCountById(id: Int): Int? {
        return when (id) {
            LIKE -> likeReaction
            LAUGHING_TEARS -> laughingTearsReaction
            CUSSING -> cussingReaction
            HEART_EYES -> heartEyesReaction
            SAD_TEAR -> sadTearReaction
            SHOCKED -> shockedReaction
            THUMBS_DOWN -> thumbsDownReaction
            else -> null
        }
    }

    /**
     * Ids outside 0–6 match no branch and change nothing; for example, setReactionCountById(7, 3)
     * is a no-op.
     */
    fun setReactionCountById(id: Int, count: Int) {
        when (id) {
            LIKE -> likeReaction = count
            LAUGHING_TEARS -> laughingTearsReaction = count
            CUSSING -> cussingReaction = count
            HEART_EYES -> heartEyesReaction = count
            SAD_TEAR -> sadTearReaction = count
            SHOCKED -> shockedReaction = count
            THUMBS_DOWN -> thumbsDownReaction = count
        }
    }
    /**
     * Each constant equals its field's SerializedName key, so id 3 means heartEyesReaction in both
     * JSON and these methods.
     */
    companion object {
        const val LIKE = 0
        const val LAUGHING_TEARS = 1
        const val CUSSING = 2
        const val HEART_EYES = 3
        const val SAD_TEAR = 4
        const val SHOCKED = 5
        const val THUMBS_DOWN = 6
    }
}
