package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Stand-in for the video template SDK's missing TemplateListData (outside code, not served by any
 * registry): the data of TemplateListResponse, one page of templates (TemplateFetcher reads it as
 * the template page: templates, hasMore, cursor of the next page).
 */
class TemplateListData(
    val templates: ArrayList<TemplateItem> = arrayListOf(),
    val hasMore: Boolean = false,
    val cursor: Int = 0
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(templates)
        dest.writeInt(if (hasMore) 1 else 0)
        dest.writeInt(cursor)
    }

    override fun describeContents() = 0

    override fun toString() = "TemplateListData(templates=$templates, hasMore=$hasMore, cursor=$cursor)"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TemplateListData> {
            override fun createFromParcel(parcel: Parcel) = TemplateListData(
                arrayListOf<TemplateItem>().also { parcel.readTypedList(it, TemplateItem.CREATOR) },
                parcel.readInt() == 1,
                parcel.readInt()
            )
            override fun newArray(size: Int) = arrayOfNulls<TemplateListData>(size)
        }
    }
}
