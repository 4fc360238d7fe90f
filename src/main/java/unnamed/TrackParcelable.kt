/*
 * Parcelable contract that exposes mutable track state, such as visibility, item list, weight,
 * mode, duration and scale, as read-write properties.
 */
package unnamed

import android.os.Parcelable

interface TrackParcelable : Parcelable {
    var isVisible: Boolean

    var count: Int

    var info: ItemInfo

    var items: List<TrackItem>

    var weight: Double

    var mode: Int

    var isEnabled: Boolean

    var duration: Float

    var scale: Float
}
