/*
 * Carries a story's UUID; as a plain class, instances with equal ids are not equal.
 */
package name.lifelines.app.utils

import java.util.UUID

class ShowReactionPanel(val storyId : UUID)
