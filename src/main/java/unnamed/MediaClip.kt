/*
 * Declares a parcelable media item contract: a set of metadata getters, a nullable child lookup by
 * position, and setters for index and position. No implementation is given here.
 */
package unnamed

import android.os.Parcelable
import com.bytedance.creativex.mediaimport.repository.api.MediaType

interface MediaClip : Parcelable, BaseMediaItem {

    fun indexOfKeyframe(): String?
    fun resizeBeatTrackingNum(): Long
    fun duration(): Long
    fun deleteMatting(): Long
    fun separatorState(): String?
    fun watermarkParam(): Int
    fun timeOffset(): Long
    fun accessName(): String?
    fun keepPeriodHolder(): Int
    fun label(): String?
    fun containerColor(): Int
    fun dstDuration(): String?
    fun mediaType(): MediaType

    fun clipAt(position: Int): MediaClip?

    fun setIndex(index: Int)

    fun setPosition(position: Int)

}
