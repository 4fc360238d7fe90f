/*
 * Wraps a maps PatternItem so it can act as a MapPatternItem and be carried in a Parcel. The
 * PatternItem parcels itself as one nested Parcelable.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.PatternItem

// StrokePattern 需要实现 Parcelabel
class StrokePattern(val pattern: PatternItem) : MapPatternItem, Parcelable {

    /**
     * The read uses PatternItem's class loader so the nested Parcelable can be rebuilt, and !!
     * turns a null entry into an exception.
     */
    constructor(parcel: Parcel) : this(parcel.readParcelable(PatternItem::class.java.classLoader)!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(pattern, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StrokePattern> = object : Parcelable.Creator<StrokePattern> {
            override fun createFromParcel(parcel: Parcel): StrokePattern {
                return StrokePattern(parcel)
            }

            override fun newArray(size: Int): Array<StrokePattern?> {
                return arrayOfNulls(size)
            }
        }
    }

}
