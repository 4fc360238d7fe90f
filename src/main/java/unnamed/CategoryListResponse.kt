/*
 * Holds a server reply for a category list, made of a status, an error message, a system time, a
 * log id and optional category data. Gson fills it from JSON by the serialized names. It travels
 * between Android components as a Parcelable. writeToParcel writes the fields in a fixed order,
 * and SpecCreator.readFromParcel reads them back in that same order, so any change to one must be
 * made to the other.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CategoryListResponse(
    @SerializedName("ret")
    val ret: String = "",
    @SerializedName("errmsg")
    val message: String = "",
    @SerializedName("systime")
    val systime: Long = -1L,
    @SerializedName("logid")
    val logid: String = "",
    @SerializedName("data")
    val data: DataCategoryList? = null
) : Parcelable {

    class SpecCreator : Parcelable.Creator<CategoryListResponse> {
        override fun newArray(size: Int): Array<out CategoryListResponse?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): CategoryListResponse {
            return readFromParcel(parcel)
        }

        /**
         * The readString()!! calls rely on the writer never storing a null string, which holds
         * because those fields are non-null Strings.
         */
        fun readFromParcel(parcel: Parcel): CategoryListResponse = CategoryListResponse(
            ret = parcel.readString()!!,
            message = parcel.readString()!!,
            systime = parcel.readLong(),
            logid = parcel.readString()!!,
            data = if (parcel.readInt() == 0) null else DataCategoryList.CREATOR.createFromParcel(parcel)
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            it.writeString(this.ret)
            it.writeString(this.message)
            it.writeLong(this.systime)
            it.writeString(this.logid)
            // A leading flag marks whether the nested data follows
            if (this.data == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                // After the flag 1, the nested object appends its own fields, which
                // DataCategoryList.CREATOR must consume exactly, or the parcel would go out of
                // step.
                this.data.writeToParcel(it, flags)
            }
        }
    }

    override fun toString(): String = buildString {
        append("CategoryListResponse(")
        append("ret=${this@CategoryListResponse.ret}, ")
        append("message=${this@CategoryListResponse.message}, ")
        append("systime=${this@CategoryListResponse.systime}, ")
        append("logid=${this@CategoryListResponse.logid}, ")
        append("data=${this@CategoryListResponse.data}")
        append(')')
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryListResponse> = SpecCreator()
    }
}
