/*
 * Holds the category list parsed from the JSON field category_list and carries it across Android
 * parcels. writeToParcel writes the element count and then each category, and
 * Creator.readFromParcel reads that count and rebuilds as many categories in the same order, so
 * both sides must keep this layout in step.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DataCategoryList(
    @SerializedName("category_list")
    val templateCategory: ArrayList<TemplateCategory> = arrayListOf()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The leading count tells the reader how many categories to decode; an empty list writes
        // only 0.
        parcel.writeInt(this.templateCategory.size)
        this.templateCategory.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    override fun toString(): String {
        return "DataCategoryList(templateCategory=$templateCategory)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataCategoryList> = Creator()
    }

    class Creator : Parcelable.Creator<DataCategoryList> {

        fun readFromParcel(parcel: Parcel) = DataCategoryList(
            ArrayList(
                (0 until parcel.readInt())
                    .map { TemplateCategory.CREATOR.createFromParcel(parcel) })
        )

        override fun createFromParcel(parcel: Parcel) = readFromParcel(parcel)

        fun createArray(size: Int): Array<DataCategoryList?> = arrayOfNulls(size)

        override fun newArray(size: Int) = createArray(size)
    }
}
