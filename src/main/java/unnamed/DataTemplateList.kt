/*
 * Holds one page of templates parsed from JSON by Gson, plus a flag and a cursor for fetching the
 * next page, and lets the page travel in a Parcel. writeToParcel and createFromParcel must keep
 * the same field order: flag, cursor, count, then each template.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DataTemplateList(
    @SerializedName("has_more") val hasMore: Boolean = false,
    @SerializedName("next_cursor") val nextCursor: Int = -1,
    @SerializedName("template_list") val templateList: ArrayList<DataTemplate> = ArrayList()
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is written as 1 or 0, and any nonzero int reads back as true.
        dest.writeInt(if (hasMore) 1 else 0)
        dest.writeInt(nextCursor)
        dest.writeInt(templateList.size)
        for (item in templateList) {
            item.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataTemplateList> {

        override fun createFromParcel(parcel: Parcel): DataTemplateList {
            val hasMore = parcel.readInt() != 0
            val nextCursor = parcel.readInt()
            // The count comes first so the loop knows how many templates follow; for example, a
            // count of 2 reads exactly two items.
            val listSize = parcel.readInt()
            val list = ArrayList<DataTemplate>(listSize)
            repeat(listSize) {
                list.add(DataTemplate.CREATOR.createFromParcel(parcel))
            }
            return DataTemplateList(hasMore, nextCursor, list)
        }

        override fun newArray(size: Int): Array<DataTemplateList?> {
            return arrayOfNulls(size)
        }
    }
}
