/*
 * Builds up a polygon's settings before MapController.addPolygon adds it. The add, addAll and
 * addHole methods return the options so points can be chained, while the style setters return
 * nothing; the options are Parcelable.
 */
package unnamed

import android.os.Parcelable

/**
 * Options for a polygon to add to the map (PolygonBuilder).
 */
interface MapPolygonOptions : Parcelable {
    fun add(point: LatLngPoint): MapPolygonOptions
    fun addAll(vararg points: LatLngPoint): MapPolygonOptions
    fun addAll(latLngs: Iterable<LatLngPoint>): MapPolygonOptions
    /**
     * Each call adds one hole as its own point list, and getHoles returns them as a list of lists.
     */
    fun addHole(latLngs: Iterable<LatLngPoint>): MapPolygonOptions
    fun getPoints(): List<LatLngPoint>
    fun getHoles(): List<List<LatLngPoint>>
    fun getStrokeWidth(): Float
    fun setStrokeWidth(width: Float)
    fun getStrokeColor(): Int
    fun setStrokeColor(color: Int)
    fun getStrokeJointType(): Int
    fun setStrokeJointType(jointType: Int)
    fun getStrokePattern(): List<MapPatternItem>?
    fun setStrokePattern(pattern: List<MapPatternItem>?)
    fun getFillColor(): Int
    fun setFillColor(color: Int)
    fun getZIndex(): Float
    fun setZIndex(zIndex: Float)
    fun isVisible(): Boolean
    fun setVisible(visible: Boolean)
    fun isGeodesic(): Boolean
    fun setGeodesic(geodesic: Boolean)
    fun isClickable(): Boolean
    fun setClickable(clickable: Boolean)
}
