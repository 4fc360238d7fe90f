/*
 * Collects a polyline's settings before MapController.addPolyline adds it. The add and addAll
 * methods return the options for chaining, while the setters return nothing.
 */
package unnamed

import android.os.Parcelable

/**
 * Options for a polyline to add to the map (GoogleMapPolylineOptions).
 */
interface MapPolylineOptions : Parcelable {
    fun add(latLng: LatLngPoint): MapPolylineOptions
    fun addAll(vararg point: LatLngPoint): MapPolylineOptions
    fun addAll(points: Iterable<LatLngPoint>): MapPolylineOptions
    fun getPoints(): List<LatLngPoint>
    fun getWidth(): Float
    fun setWidth(width: Float)
    fun getColor(): Int
    fun setColor(color: Int)
    /**
     * The cap getters are nullable, while setStartCap and setEndCap take only a non-null MapCap,
     * so code that reads a cap must handle null.
     */
    fun getStartCap(): MapCap?
    fun setStartCap(cap: MapCap)
    fun getEndCap(): MapCap?
    fun setEndCap(cap: MapCap)
    fun getJointType(): Int
    fun setJointType(jointType: Int)
    fun getPattern(): List<MapPatternItem>?
    fun setPattern(pattern: List<MapPatternItem>?)
    fun getZIndex(): Float
    fun setZIndex(zIndex: Float)
    fun isVisible(): Boolean
    fun setVisible(visible: Boolean)
    fun isGeodesic(): Boolean
    fun setGeodesic(geodesic: Boolean)
    fun isClickable(): Boolean
    fun setClickable(clickable: Boolean)
}
