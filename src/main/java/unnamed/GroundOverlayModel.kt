/*
 * Adapts the Google Maps GroundOverlayOptions builder to the MapGroundOverlayOptions interface,
 * converting the app's point, bounds and bitmap descriptor types to and from the Maps types. Every
 * setter writes into the single wrapped options object, and every getter reads back from it, so
 * the instance is a mutable view over that builder. Parcelling carries only the wrapped options.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.GroundOverlayOptions

class GroundOverlayModel(
    val options: GroundOverlayOptions = GroundOverlayOptions()
) : MapGroundOverlayOptions {

    /**
     * Rebuilds from a Parcel written by writeToParcel; the !! throws if the stored options read
     * back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<GroundOverlayOptions>(GroundOverlayOptions::class.java.classLoader)!!
    )

    /**
     * Returns this rather than the options builder, so callers keep chaining on the interface
     * type.
     */
    override fun setAnchor(u: Float, v: Float): MapGroundOverlayOptions = this.apply {
        options.anchor(u, v)
    }

    override fun setPosition(position: LatLngPoint, width: Float): MapGroundOverlayOptions = this.apply {
        options.position(position.toLatLng(), width)
    }

    /**
     * Sets width and height explicitly, while the two-argument overload passes only a width.
     */
    override fun setPosition(position: LatLngPoint, width: Float, height: Float): MapGroundOverlayOptions = this.apply {
        options.position(position.toLatLng(), width, height)
    }

    override fun setBounds(bounds: MapLatLngBounds): MapGroundOverlayOptions = this.apply {
        val bnds = bounds.toLatLngBounds()
        options.positionFromBounds(bnds)
    }

    override fun setImage(image: MapBitmapDescriptor) {
        // the image is only replaced when the descriptor can be converted
        unwrapBitmapDescriptor(image)?.let { options.image(it) }
    }

    /**
     * Builds a new wrapper around the options' current image on each call.
     */
    override fun getImage(): MapBitmapDescriptor = BitmapDescriptorWrapper(options.image)

    override fun getLocation(): LatLngPoint = options.location.toLatLngPoint()

    override fun getWidth(): Float = options.width

    override fun getHeight(): Float = options.height

    override fun getBounds(): MapLatLngBounds = options.bounds.toMapLatLngBounds()

    override fun setBearing(b: Float) {
        options.bearing(b)
    }

    override fun getBearing(): Float = options.bearing

    override fun setZIndex(z: Float) {
        options.zIndex(z)
    }

    override fun getZIndex(): Float = options.zIndex

    override fun setTransparency(t: Float) {
        options.transparency(t)
    }

    override fun getTransparency(): Float = options.transparency

    override fun getAnchorU(): Float = options.anchorU

    override fun getAnchorV(): Float = options.anchorV

    override fun setVisible(v: Boolean) {
        options.visible(v)
    }

    override fun isVisible(): Boolean = options.isVisible

    override fun setClickable(c: Boolean) {
        options.clickable(c)
    }

    override fun isClickable(): Boolean = options.isClickable

    /**
     * Stores only options, the class's sole state, so createFromParcel can restore it in full.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) =
        parcel.writeParcelable(options, flags)


    override fun describeContents(): Int = 0


    companion object CREATOR : Parcelable.Creator<GroundOverlayModel> {
        override fun createFromParcel(parcel: Parcel): GroundOverlayModel = GroundOverlayModel(parcel)
        override fun newArray(size: Int): Array<GroundOverlayModel?> = arrayOfNulls(size)
    }
}
