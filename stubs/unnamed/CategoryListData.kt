package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Stand-in for the video template SDK's missing CategoryListData (outside code, not served by any
 * registry): the data of CategoryListResponse, the template categories.
 */
class CategoryListData(val categories: ArrayList<Category> = arrayListOf()) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeTypedList(categories)

    override fun describeContents() = 0

    override fun toString() = "CategoryListData(categories=$categories)"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CategoryListData> {
            override fun createFromParcel(parcel: Parcel) =
                CategoryListData(arrayListOf<Category>().also { parcel.readTypedList(it, Category.CREATOR) })
            override fun newArray(size: Int) = arrayOfNulls<CategoryListData>(size)
        }
    }
}
