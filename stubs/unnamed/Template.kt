package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Stand-in for the video template SDK's missing Template (outside code, not served by any
 * registry): one template of the template server's list.
 */
class Template(val id: Long = 0L) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeLong(id)

    override fun describeContents() = 0

    override fun toString() = "Template(id=$id)"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Template> {
            override fun createFromParcel(parcel: Parcel) = Template(parcel.readLong())
            override fun newArray(size: Int) = arrayOfNulls<Template>(size)
        }
    }
}
