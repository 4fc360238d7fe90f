/*
 * Describes a parcelable filled map shape: an outer ring of LatLng points plus hole rings, with
 * stroke, fill, z-index, geodesic and visibility settings that are read and written through paired
 * methods. The point-adding methods return the shape itself, so calls can be chained in one
 * expression.
 */
package unnamed

import android.os.Parcelable

interface ClusterItemParcelable : Parcelable {
    fun sampleBoolean(): Boolean

    fun strokeWidth(): Float

    fun zIndex(): Float

    fun isGeodesic(): Boolean

    fun strokeColor(): Int

    fun add(point: LatLng): ClusterItemParcelable

    fun points(): List<LatLng>

    fun addHole(points: Iterable<LatLng>): ClusterItemParcelable

    fun holes(): List<List<LatLng>>

    fun setStrokeWidth(width: Float)

    fun setStrokeColor(color: Int)

    fun setGeodesic(geodesic: Boolean)

    fun fillColor(): Int

    fun addAll(points: Iterable<LatLng>): ClusterItemParcelable

    fun addPoints(vararg points: LatLng): ClusterItemParcelable

    fun setZIndex(zIndex: Float)

    fun setFillColor(color: Int)

    fun setStrokePattern(pattern: List<MapPoint>)

    fun setVisible(visible: Boolean)

    fun isVisible(): Boolean

    fun strokeJointType(): Int

    fun strokePattern(): List<MapPoint>

    fun setStrokeJointType(jointType: Int)

    fun setClickable(clickable: Boolean)
}
