/*
 * A Parcelable template descriptor holding a URL, an MD5 string and an integer type, with checks
 * for type values and a JSON-like text form.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class TemplateInfo(
        val url: String,
        val md5: String,
        val templateType: Int = 0
) : Parcelable {

    /**
     * Any type other than 0 or 1 makes both checks false.
     */
    val isTemplateTypeOne : Boolean
        get() = templateType == 1

    val isTemplateTypeZero : Boolean
        get() = templateType == 0

    override fun toString(): String {
        // The type is written as a quoted string, e.g. 1 becomes "1".
        return "{\"url\":\"$url\",\"md5\":\"$md5\",\"template_type\":\"$templateType\",}"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(md5)
        parcel.writeInt(templateType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TemplateInfo> {
        override fun createFromParcel(parcel: Parcel): TemplateInfo {
            // Reads must follow the write order url, md5, type; a null string throws here.
            return TemplateInfo(parcel.readString()!!, parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<TemplateInfo?> {
            return arrayOfNulls(size)
        }
    }

}
