/*
 * Orders reactions by their count, smallest first, using compareValues.
 */
package name.lifelines.app.fragments.main.ui

import name.lifelines.app.domain.data.Reaction

class ReactionCountComparator<T> : Comparator<Reaction> {
    override fun compare(o1: Reaction, o2: Reaction): Int = compareValues(o1.count, o2.count)
}
