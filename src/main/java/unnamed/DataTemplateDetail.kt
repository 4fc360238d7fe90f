/*
 * Moves two lists of template entries through an Android Parcel by writing each list as a size
 * count followed by its items, then reading them back in the same order. createFromParcel and
 * writeToParcel must stay in step: each count comes before its items, and the template list always
 * comes before the filtered list.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DataTemplateDetail(
    @SerializedName("template_list")
    val templateList: ArrayList<TemplateItem> = ArrayList(),
    @SerializedName("filtered_template_list")
    val filteredTemplateList: ArrayList<FilteredTemplateItem> = ArrayList()
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DataTemplateDetail> {
        override fun createFromParcel(parcel: Parcel): DataTemplateDetail {
            val templateCount = parcel.readInt()
            val templateList = ArrayList<TemplateItem>(templateCount)
            // Each item reads on from the current parcel position, so a count of 2 reads two
            // TemplateItem records before the filtered count is read.
            repeat(templateCount) { templateList.add(TemplateItem.CREATOR.createFromParcel(parcel)) }

            val filteredCount = parcel.readInt()
            val filteredTemplateList = ArrayList<FilteredTemplateItem>(filteredCount)
            repeat(filteredCount) { filteredTemplateList.add(FilteredTemplateItem.CREATOR.createFromParcel(parcel)) }

            return DataTemplateDetail(templateList, filteredTemplateList)
        }

        override fun newArray(size: Int): Array<DataTemplateDetail?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing the count first tells the reader how large to make the list and where the first
        // list ends.
        parcel.writeInt(templateList.size)
        templateList.forEach { it.writeToParcel(parcel, flags) }

        parcel.writeInt(filteredTemplateList.size)
        filteredTemplateList.forEach { it.writeToParcel(parcel, flags) }
    }
}
