/*
 * Holds a server response envelope with an optional TemplateListData payload, filled by Gson
 * through the serialized names and passed between components as a Parcelable.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TemplateListResponse(
    @SerializedName("ret") val ret: String = "",
    @SerializedName("errmsg") val message: String = "",
    @SerializedName("systime") val systime: Long = -1,
    @SerializedName("logid") val logid: String = "",
    @SerializedName("data") val data: TemplateListData? = null
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them; a null string read here throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else TemplateListData.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ret)
        dest.writeString(message)
        dest.writeLong(systime)
        dest.writeString(logid)
        // A marker int of 1 or 0 records whether data follows, so the reader knows whether to
        // build TemplateListData.
        data?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
            null
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TemplateListResponse> {
            override fun createFromParcel(parcel: Parcel) = TemplateListResponse(parcel)
            override fun newArray(size: Int) = arrayOfNulls<TemplateListResponse>(size)
        }
    }
}
