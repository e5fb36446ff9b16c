/*
 * Sorts by ascending Reaction count. Every element is cast to Reaction, so other values throw.
 */
package name.lifelines.app.fragments.main.adapters

import java.util.Comparator
import kotlin.comparisons.compareValues
import name.lifelines.app.domain.data.Reaction

class ReactionCountComparator<T: Any?> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int = compareValues((o1 as Reaction).count, (o2 as Reaction).count)
}
