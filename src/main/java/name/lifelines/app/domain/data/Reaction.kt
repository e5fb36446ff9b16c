/*
 * Models seven reaction kinds as a sealed hierarchy. Each subclass supplies, as defaults, a fixed
 * numeric id, a JSON file name and a frame number, plus a mutable count. The companion converts
 * these to and from two server shapes: a ReactionCount object with one nullable field per kind,
 * and a map keyed by id strings. Both server-to-local paths build all seven reactions in the same
 * fixed order, with any missing count read as zero. The reverse path copies each count into a new
 * ReactionCount.
 */
package name.lifelines.app.domain.data

import com.dornetia.app.models.ReactionCount

/**
 * Every subclass overrides all four properties, so each subclass's own defaults decide its values.
 * Only count is var, so callers can change the count on an instance in place.
 */
sealed class Reaction(
    open val id: Int,
    open var count: Int,
    open val fileName: String,
    open val frame: Int
) {
    data class LikeReaction(
        override val id: Int = 0,
        override var count: Int = 0,
        override val fileName: String = "like_reaction.json",
        override val frame: Int = 90
    ) : Reaction(id, count, fileName, frame)

    data class ShockedReaction(
        override val id: Int = 5,
        override var count: Int = 0,
        override val fileName: String = "shocked_reaction.json",
        override val frame: Int = 85
    ) : Reaction(id, count, fileName, frame)

    data class SadTearReaction(
        override val id: Int = 4,
        override var count: Int = 0,
        override val fileName: String = "sad_tear_reaction.json",
        override val frame: Int = 85
    ) : Reaction(id, count, fileName, frame)

    data class CussingReaction(
        override val id: Int = 2,
        override var count: Int = 0,
        override val fileName: String = "cussing_reaction.json",
        override val frame: Int = 136
    ) : Reaction(id, count, fileName, frame)

    data class HeartEyesReaction(
        override val id: Int = 3,
        override var count: Int = 0,
        override val fileName: String = "heart_eyes_reaction.json",
        override val frame: Int = 98
    ) : Reaction(id, count, fileName, frame)

    data class LaughingTearsReaction(
        override val id: Int = 1,
        override var count: Int = 0,
        override val fileName: String = "laughing_tears_reaction.json",
        override val frame: Int = 20
    ) : Reaction(id, count, fileName, frame)

    data class ThumbsDownReaction(
        override val id: Int = 6,
        override var count: Int = 0,
        override val fileName: String = "thumbs_down.json",
        override val frame: Int = 0
    ) : Reaction(id, count, fileName, frame)


    companion object {
        // Builds a new instance with count 0. A null id, or any id outside 0 to 6, gives null. For
        // example, getReactionById(4) returns a SadTearReaction with count 0.
        fun getReactionById(id: Int?): Reaction? {
            return when (id) {
                0 -> LikeReaction()
                1 -> LaughingTearsReaction()
                2 -> CussingReaction()
                3 -> HeartEyesReaction()
                4 -> SadTearReaction()
                5 -> ShockedReaction()
                6 -> ThumbsDownReaction()
                else -> null
            }
        }

        fun serverToLocalReaction(reactionCount: ReactionCount): MutableList<Reaction> {
            val reactions = mutableListOf<Reaction>()
            // The list order is Like, Shocked, SadTear, Cussing, HeartEyes, LaughingTears,
            // ThumbsDown, which is not id order. The map overload uses the same order, so both
            // overloads give lists with matching positions.
            reactions.apply{
                add(LikeReaction(count = (reactionCount.likeReaction ?: 0)))
                add(ShockedReaction(count = (reactionCount.shockedReaction ?: 0)))
                add(SadTearReaction(count = (reactionCount.sadTearReaction ?: 0)))
                add(CussingReaction(count = (reactionCount.cussingReaction ?: 0)))
                add(HeartEyesReaction(count = (reactionCount.heartEyesReaction ?: 0)))
                add(LaughingTearsReaction(count = (reactionCount.laughingTearsReaction ?: 0)))
                add(ThumbsDownReaction(count = (reactionCount.thumbsDownReaction ?: 0)))
            }
            return reactions
        }

        // Keys are the reaction ids as strings.
        fun serverToLocalReaction(reactionCount: Map<String, Int>): MutableList<Reaction> {
            val reactions = mutableListOf<Reaction>()
            reactions.apply{
                // A map holding only "5" to 3 yields a list with Shocked at index 1 with count 3
                // and all others at 0. Keys other than "0" to "6" are never read.
                add(LikeReaction(count = (reactionCount["0"] ?: 0)))
                add(ShockedReaction(count = (reactionCount["5"] ?: 0)))
                add(SadTearReaction(count = (reactionCount["4"] ?: 0)))
                add(CussingReaction(count = (reactionCount["2"] ?: 0)))
                add(HeartEyesReaction(count = (reactionCount["3"] ?: 0)))
                add(LaughingTearsReaction(count = (reactionCount["1"] ?: 0)))
                add(ThumbsDownReaction(count = (reactionCount["6"] ?: 0)))
            }
            return reactions
        }

        fun localToServerReaction(reactions: List<Reaction>): ReactionCount {
            val reactionCount = ReactionCount()
            // If one kind appears twice in the list, the later count overwrites the earlier one. A
            // kind missing from the list leaves its field at whatever ReactionCount() starts with.
            reactions.forEach {
                when (it) {
                    is LikeReaction -> reactionCount.likeReaction = it.count
                    is ShockedReaction -> reactionCount.shockedReaction = it.count
                    is SadTearReaction -> reactionCount.sadTearReaction = it.count
                    is CussingReaction -> reactionCount.cussingReaction = it.count
                    is HeartEyesReaction -> reactionCount.heartEyesReaction = it.count
                    is LaughingTearsReaction -> reactionCount.laughingTearsReaction = it.count
                    is ThumbsDownReaction -> reactionCount.thumbsDownReaction = it.count
                }
            }
            // The result always covers every kind present in the input, and the input list itself
            // is left unchanged.
            return reactionCount
        }
    }
}
