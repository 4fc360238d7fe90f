/*
 * Wraps a Google Maps PolygonOptions behind the MapPolygonOptions interface. Points, holes and
 * stroke patterns are converted to the map library's types when set and converted back when read.
 * Colors, widths, flags and z-index pass straight through. All state lives in the wrapped options
 * object, which is also what gets written to and restored from a Parcel.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.PolygonOptions

// Wraps Google Maps PolygonOptions, converting between LatLngPoint and LatLng.
class PolygonBuilder(val polygonOptions: PolygonOptions = PolygonOptions()) :
    MapPolygonOptions {
    /**
     * Returns this so that add and addAll calls can be chained on the same builder.
     */
    override fun add(point: LatLngPoint): MapPolygonOptions {
        polygonOptions.add(point.toLatLng())
        return this }

    override fun addAll(vararg points: LatLngPoint): MapPolygonOptions {
        polygonOptions.addAll(points.map { it.toLatLng() })
        return this }

    override fun addAll(latLngs: Iterable<LatLngPoint>): MapPolygonOptions {
        polygonOptions.addAll(latLngs.map { it.toLatLng() })
        return this }

    override fun addHole(latLngs: Iterable<LatLngPoint>): MapPolygonOptions {
        polygonOptions.addHole(latLngs.map { it.toLatLng() })
        return this }

    /**
     * Builds a fresh list on every call, and mapNotNull drops any point whose conversion returns
     * null. The result can therefore be shorter than the stored point list.
     */
    override fun getPoints(): List<LatLngPoint> =
        polygonOptions.points.mapNotNull { it.toLatLngPoint() }

    /**
     * Each hole is converted separately, so a hole keeps its position in the outer list even if
     * some of its points are dropped.
     */
    override fun getHoles(): List<List<LatLngPoint>> =
        polygonOptions.holes.map { hole -> hole.mapNotNull { it.toLatLngPoint() } }

    override fun getStrokeWidth(): Float =
        polygonOptions.strokeWidth

    override fun setStrokeWidth(width: Float) {
        polygonOptions.strokeWidth(width)
    }

    override fun getStrokeColor(): Int =
        polygonOptions.strokeColor

    override fun setStrokeColor(color: Int) {
        polygonOptions.strokeColor(color)
    }

    override fun getStrokeJointType(): Int =
        polygonOptions.strokeJointType

    override fun setStrokeJointType(jointType: Int) {
        polygonOptions.strokeJointType(jointType)
    }

    /**
     * A null pattern stays null, while pattern items that wrapPatternItem cannot map are left out
     * of the list.
     */
    override fun getStrokePattern(): List<MapPatternItem>? =
        polygonOptions.strokePattern?.mapNotNull { wrapPatternItem(it) }

    override fun setStrokePattern(pattern: List<MapPatternItem>?) {
        polygonOptions.strokePattern(pattern?.mapNotNull { unwrapPatternItem(it) })
    }

    override fun getFillColor(): Int =
        polygonOptions.fillColor

    override fun setFillColor(color: Int) {
        polygonOptions.fillColor(color)
    }

    override fun getZIndex(): Float =
        polygonOptions.zIndex

    override fun setZIndex(zIndex: Float) {
        polygonOptions.zIndex(zIndex)
    }

    override fun isVisible(): Boolean =
        polygonOptions.isVisible

    override fun setVisible(visible: Boolean) {
        polygonOptions.visible(visible)
    }

    override fun isGeodesic(): Boolean =
        polygonOptions.isGeodesic

    override fun setGeodesic(geodesic: Boolean) {
        polygonOptions.geodesic(geodesic)
    }

    override fun isClickable(): Boolean =
        polygonOptions.isClickable

    override fun setClickable(clickable: Boolean) {
        polygonOptions.clickable(clickable)
    }

    override fun describeContents() = 0

    /**
     * The whole options object is written as one Parcelable, and the Parcel constructor below
     * reads it back in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(polygonOptions, flags)
    }

    /**
     * The PolygonOptions class loader is passed so that the Parcel can recreate the library type.
     */
    constructor(parcel: Parcel) : this(polygonOptions = parcel.readParcelable<PolygonOptions>(PolygonOptions::class.java.classLoader) as PolygonOptions)

    /**
     * Android looks up the static field named CREATOR to rebuild PolygonBuilder instances from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PolygonBuilder> {
        override fun createFromParcel(parcel: Parcel) = PolygonBuilder(parcel)
        override fun newArray(size: Int): Array<PolygonBuilder?> = arrayOfNulls(size = size)
    }
}
