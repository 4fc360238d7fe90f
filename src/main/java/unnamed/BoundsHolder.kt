/*
 * Adapts a Maps SDK LatLngBounds to the MapLatLngBounds interface, converting between LatLngPoint
 * and LatLng on every call rather than caching any converted values. Queries read the held bounds
 * directly, and including() yields a new holder while leaving this one unchanged. For parceling,
 * writeToParcel stores the inner bounds as one nested parcelable, and CREATOR rebuilds a holder by
 * reading it back through the Parcel constructor, so both sides must keep that single-field
 * layout.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/**
 * Wraps an immutable LatLngBounds so it fits MapLatLngBounds and can be passed as a Parcelable.
 */
class BoundsHolder(val bounds: LatLngBounds) : MapLatLngBounds, Parcelable {
    /**
     * A new LatLngPoint is built on each call from the SDK corner, so changing the returned point
     * does not affect the bounds.
     */
    public override fun southWest(): LatLngPoint {
        return LatLngPoint(bounds.southwest.latitude, bounds.southwest.longitude)
    }

    public override fun northEast(): LatLngPoint {
        return LatLngPoint(bounds.northeast.latitude, bounds.northeast.longitude)
    }

    /**
     * Delegates to LatLngBounds.contains after conversion, so the answer follows the SDK's own
     * containment rule.
     */
    public override operator fun contains(point: LatLngPoint): Boolean {
        return bounds.contains(LatLng(point.latitude, point.longitude))
    }

    public override fun including(point: LatLngPoint): MapLatLngBounds {
        // LatLngBounds is immutable; including() returns the extended bounds
        return BoundsHolder(bounds.including(LatLng(point.latitude, point.longitude)))
    }

    /**
     * getCenter() is asked twice, once for each coordinate; both calls read the same immutable
     * bounds, so they agree.
     */
    public override fun center(): LatLngPoint {
        return LatLngPoint(bounds.getCenter().latitude, bounds.getCenter().longitude)
    }

    /**
     * 0 means no special contents such as file descriptors are written.
     */
    public override fun describeContents(): Int {
        return 0
    }

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(bounds, flags)
    }

    /**
     * Reads the one parcelable written by writeToParcel using the LatLngBounds class loader; if
     * the parcel yields null, the !! throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(parcel.readParcelable<LatLngBounds>(LatLngBounds::class.java.classLoader)!!)

    companion object {
        // @JvmField exposes CREATOR as a static field, which is where the Parcelable machinery
        // looks for it.
        @JvmField
        val CREATOR: Parcelable.Creator<BoundsHolder> = object : Parcelable.Creator<BoundsHolder> {
            public override fun createFromParcel(source: Parcel): BoundsHolder {
                return BoundsHolder(source)
            }

            // Returns an all-null array for the framework to fill.
            public override fun newArray(size: Int): Array<BoundsHolder?> {
                return arrayOfNulls<BoundsHolder>(size)
            }
        }
    }
}
