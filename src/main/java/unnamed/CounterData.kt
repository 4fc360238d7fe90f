package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * A template's counters (missing in the tree, written from its caller TemplateItem, which only
 * parcels it): it carries no fields.
 */
class CounterData : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CounterData> {
            override fun createFromParcel(parcel: Parcel) = CounterData()
            override fun newArray(size: Int) = arrayOfNulls<CounterData>(size)
        }
    }
}
