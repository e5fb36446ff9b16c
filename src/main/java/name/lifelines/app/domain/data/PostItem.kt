package name.lifelines.app.domain.data

/**
 * The defaults give a top-level, collapsed row with no replies.
 */
data class PostItem(
    val post: Post,
    val level: Int = 0, // Depth in the tree
    val repliesCount: Int = 0, // Number of total replies
    val isExpanded: Boolean = false // Expanded or collapsed state
)
