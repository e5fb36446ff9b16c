package name.lifelines.app.domain.data

import java.io.Serializable

/**
 * A tag of a story: built from the API tag's id and name, shown by its title. Serializable
 * because StoryItem is.
 */
data class StoryTag(
    val id: String?,
    val title: String?
) : Serializable
