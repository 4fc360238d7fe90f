/*
 * Describes a template category by id and name, with defaults of -1 and empty. Gson fills it from
 * the keys "id" and "name", and it is passed between Android components as a Parcelable.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TemplateCategory(
    @SerializedName("id")
    val id: Int = -1,
    @SerializedName("name")
    val name: String = ""
) : Parcelable {
    /**
     * Must read id and then name, matching writeToParcel; a null name in the parcel makes the !!
     * throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TemplateCategory> {
        override fun createFromParcel(parcel: Parcel): TemplateCategory {
            return TemplateCategory(parcel)
        }

        override fun newArray(size: Int): Array<TemplateCategory?> {
            return arrayOfNulls(size)
        }
    }

}
