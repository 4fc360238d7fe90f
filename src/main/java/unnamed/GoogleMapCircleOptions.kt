/*
 * Adapts Google Maps CircleOptions to the MapCircleOptions interface. Each getter reads the
 * wrapped options and each setter writes straight into them, so the wrapper holds no state of its
 * own. Point and pattern values are converted between the interface types and Google's types on
 * every call. Parcelling stores only the wrapped CircleOptions, and the parcel constructor reads
 * it back.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.CircleOptions

class GoogleMapCircleOptions(
    val options: CircleOptions = CircleOptions()
) : MapCircleOptions {

    /**
     * Throws if the parcel holds null where the options were written.
     */
    constructor (parcel: Parcel) : this(
        parcel.readParcelable(CircleOptions::class.java.classLoader)!!
    )

    /**
     * Named CREATOR so that Android finds it as the static Parcelable creator field.
     */
    companion object CREATOR : Parcelable.Creator<GoogleMapCircleOptions> {
        override fun createFromParcel(parcel: Parcel): GoogleMapCircleOptions {
            return GoogleMapCircleOptions(parcel)
        }

        override fun newArray(size: Int): Array<GoogleMapCircleOptions?> {
            return arrayOfNulls(size)
        }
    }

    override fun getCenter(): LatLngPoint = options.center.toLatLngPoint()
    override fun setCenter(center: LatLngPoint) {
        options.center(center.toLatLng())
    }

    override fun getRadius(): Double = options.radius
    override fun setRadius(radius: Double) {
        options.radius(radius)
    }

    override fun getStrokeWidth(): Float = options.strokeWidth
    override fun setStrokeWidth(width: Float) {
        options.strokeWidth(width)
    }

    override fun getStrokeColor(): Int = options.strokeColor
    override fun setStrokeColor(color: Int) {
        options.strokeColor(color)
    }

    /**
     * A null pattern stays null; items that wrapPatternItem cannot convert are dropped, so the
     * list may shrink.
     */
    override fun getStrokePattern(): List<MapPatternItem>? =
        options.strokePattern?.mapNotNull { wrapPatternItem(it) }

    override fun setStrokePattern(strokePattern: List<MapPatternItem>?) {
        options.strokePattern(strokePattern?.mapNotNull { unwrapPatternItem(it) })
    }

    override fun getFillColor(): Int = options.fillColor
    override fun setFillColor(color: Int) {
        options.fillColor(color)
    }

    override fun getZIndex(): Float = options.zIndex
    override fun setZIndex(zIndex: Float) {
        options.zIndex(zIndex)
    }

    override fun isVisible(): Boolean = options.isVisible
    override fun setVisible(visible: Boolean) {
        options.visible(visible)
    }

    override fun isClickable(): Boolean = options.isClickable
    override fun setClickable(clickable: Boolean) {
        options.clickable(clickable)
    }

    /**
     * The write order must match the parcel constructor, which reads back this one parcelable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(options, flags)
    }

    override fun describeContents(): Int = 0
}
