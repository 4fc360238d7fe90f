/*
 * Wraps a Maps SDK Cap as a MapCap that can pass through a Parcel by writing and reading the Cap
 * as a nested Parcelable.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.Cap

class ParcelableCap(val cap: Cap) : MapCap {

    /**
     * Fails with a NullPointerException through the !! assertion if the parcel holds a null Cap.
     */
    constructor(parcel: Parcel) : this(parcel.readParcelable<Cap>(Cap::class.java.classLoader)!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(cap, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ParcelableCap> {
        override fun createFromParcel(parcel: Parcel): ParcelableCap = ParcelableCap(parcel)

        override fun newArray(size: Int): Array<ParcelableCap?> = arrayOfNulls(size)
    }
}
