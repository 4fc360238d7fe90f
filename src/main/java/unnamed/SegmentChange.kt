/*
 * Pairs a segment with a mutable newAdd flag; createDefault wraps a SegmentInfo built from two
 * nulls.
 */
package unnamed

import com.ss.ugc.android.editor.base.data.SegmentInfo

class SegmentChange(val segment: SegmentInfo, var newAdd: Boolean = false) {
    companion object {
        fun createDefault(): SegmentChange {
            return SegmentChange(SegmentInfo(null, null))
        }
    }
}
