/*
 * Holds the four corner points of a visible map area plus its bounds, and moves them through an
 * Android Parcel. writeToParcel and the Parcel constructor use the same field order, and must stay
 * in step or values land in the wrong fields.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class VisibleRegion(
    val nearLeft: LatLng,
    val nearRight: LatLng,
    val farLeft: LatLng,
    val farRight: LatLng,
    val latLngBounds: LatLngBounds
) : Parcelable {
    /**
     * A missing corner falls back to LatLng(0.0, 0.0), but missing bounds throw
     * NullPointerException through !!.
     */
    constructor(source: Parcel) : this(
        source.readParcelable<LatLng>(LatLng::class.java.classLoader) ?: LatLng(0.0, 0.0),
        source.readParcelable<LatLng>(LatLng::class.java.classLoader) ?: LatLng(0.0, 0.0),
        source.readParcelable<LatLng>(LatLng::class.java.classLoader) ?: LatLng(0.0, 0.0),
        source.readParcelable<LatLng>(LatLng::class.java.classLoader) ?: LatLng(0.0, 0.0),
        source.readParcelable<LatLngBounds>(LatLngBounds::class.java.classLoader)!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(nearLeft, 0)
        dest.writeParcelable(nearRight, 0)
        dest.writeParcelable(farLeft, 0)
        dest.writeParcelable(farRight, 0)
        dest.writeParcelable(latLngBounds, 0)
    }

    /**
     * Overrides the data-class default, so the printed name differs from the class name.
     */
    override fun toString(): String =
        "AcmeVisibleRegion(nearLeft=$nearLeft, nearRight=$nearRight, farLeft=$farLeft, farRight=$farRight, latLngBounds=$latLngBounds)"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VisibleRegion> {
            override fun createFromParcel(source: Parcel): VisibleRegion = VisibleRegion(source)
            override fun newArray(size: Int): Array<VisibleRegion?> = arrayOfNulls(size)
        }
    }
}
