package unnamed

import com.bytedance.ies.nle.editor_jni.NLETrack

import kotlin.comparisons.compareValues

/**
 * Orders the two given items by the type of their track.
 */
class TrackSortByTrackType<T> : Comparator<Any> {
    /**
     * A null trackType sorts before any non-null one; both arguments must be TrackItems.
     */
    override fun compare(a: Any?, b: Any?): Int {
        return compareValues(
            NLETrack.dynamicCast((a as TrackItem).track).trackType as Comparable<*>?,
            NLETrack.dynamicCast((b as TrackItem).track).trackType as Comparable<*>?
        )
    }
}
