/*
 * Holds a circle's settings as getter and setter pairs before MapController.addCircle adds it,
 * which returns a MapCircle or null. Being Parcelable, the settings can travel in a Bundle or
 * Intent.
 */
package unnamed

import android.os.Parcelable

/**
 * Options for a circle to add to the map (GoogleMapCircleOptions).
 */
interface MapCircleOptions : Parcelable {
    fun getCenter(): LatLngPoint
    fun setCenter(center: LatLngPoint)
    fun getRadius(): Double
    fun setRadius(radius: Double)
    fun getStrokeWidth(): Float
    fun setStrokeWidth(width: Float)
    fun getStrokeColor(): Int
    fun setStrokeColor(color: Int)
    /**
     * A null pattern is allowed here, as with MapCircle.strokePattern.
     */
    fun getStrokePattern(): List<MapPatternItem>?
    fun setStrokePattern(strokePattern: List<MapPatternItem>?)
    fun getFillColor(): Int
    fun setFillColor(color: Int)
    fun getZIndex(): Float
    fun setZIndex(zIndex: Float)
    fun isVisible(): Boolean
    fun setVisible(visible: Boolean)
    fun isClickable(): Boolean
    fun setClickable(clickable: Boolean)
}
