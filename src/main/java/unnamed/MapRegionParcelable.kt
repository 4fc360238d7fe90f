/*
 * Describes a parcelable map line: an ordered list of LatLng points drawn with a width, color,
 * dash pattern, start and end caps and a joint type, plus z-index, geodesic, clickable and
 * visibility settings. The point-adding methods return the line itself for chaining.
 */
package unnamed

import android.os.Parcelable

interface MapRegionParcelable : Parcelable {
    fun sampleLatLng(): LineCap

    fun width(): Float

    fun isClickable(): Boolean

    fun zIndex(): Float

    fun color(): Int

    fun setPattern(pattern: List<MapPoint>)

    fun setClickable(clickable: Boolean)

    fun pattern(): List<MapPoint>

    fun setWidth(width: Float)

    fun setStartCap(cap: LineCap)

    fun add(point: LatLng): MapRegionParcelable

    fun endCap(): LineCap

    fun setGeodesic(geodesic: Boolean)

    fun setZIndex(zIndex: Float)

    fun isGeodesic(): Boolean

    fun addAll(points: Iterable<LatLng>): MapRegionParcelable

    fun setEndCap(cap: LineCap)

    fun addPoints(vararg points: LatLng): MapRegionParcelable

    fun setVisible(visible: Boolean)

    fun setColor(color: Int)

    fun points(): List<LatLng>

    fun jointType(): Int

    fun setJointType(jointType: Int)

    fun isVisible(): Boolean
}
