package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Stand-in for the video template SDK's missing Category (outside code, not served by any
 * registry): one template category of the template server's list; its id selects the templates.
 */
class Category(val id: Long = 0L) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeLong(id)

    override fun describeContents() = 0

    override fun toString() = "Category(id=$id)"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Category> {
            override fun createFromParcel(parcel: Parcel) = Category(parcel.readLong())
            override fun newArray(size: Int) = arrayOfNulls<Category>(size)
        }
    }
}
