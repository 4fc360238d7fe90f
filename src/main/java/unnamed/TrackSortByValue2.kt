/*
 * Sorts TrackItem values by sortKey, putting null keys first; other argument types throw.
 */
package unnamed

import kotlin.comparisons.compareValues

class TrackSortByValue2<T> : Comparator<Any> {
    override fun compare(a: Any?, b: Any?): Int = compareValues((a as TrackItem).sortKey as Comparable<*>?, (b as TrackItem).sortKey as Comparable<*>?)
}
