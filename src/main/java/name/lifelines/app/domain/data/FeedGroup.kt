/*
 * A titled feed block of type GROUP whose list of entries may contain nulls.
 */
package name.lifelines.app.domain.data

data class FeedGroup(
    val title: String?,
    val feeds: List<FeedGroupItem?>
) : FeedBlock(FeedBlockType.GROUP)
