/*
 * Holds one category row and moves it through Android Parcels. Constructor arguments fill the
 * data-class fields, while id, landmarkId and indexInResponse are body properties set afterwards.
 * writeToParcel writes the nine constructor fields and then those three, and the Parcel
 * constructor reads them back in that same order.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class CategoryModel(val categoryId: Int = 0,
                         @JvmField val categoryTypeId: Int = 0,
                         val regionId: Int = 0,
                         @JvmField val name: String? = "",
                         val status: Int = 0,
                         val searchStart: Int = 0,
                         val searchEnd: Int = 0,
                         val sortOrder: Int = 0,
                         val bookmarkCategoryId: Int = 0): Parcelable {
    // Java reads these properties both as fields (@JvmField) and through these accessors.
    fun getCategoryTypeId() = categoryTypeId
    fun getName() = name


  /**
   * Naming the companion CREATOR exposes it to Android as the static CREATOR field that Parcelable
   * requires.
   */
  companion object CREATOR : Parcelable.Creator<CategoryModel> {
    override fun createFromParcel(parcel: Parcel): CategoryModel {
      return CategoryModel(parcel)
    }

    override fun newArray(size: Int): Array<CategoryModel?> {
      return arrayOfNulls(size)
    }
  }

  /**
   * Body properties like this one are left out of the generated equals, hashCode, toString and
   * copy.
   */
  var id: Int = 0

  /**
   * The id argument fills categoryId; the id property, landmarkId and indexInResponse keep their
   * initial values.
   */
  constructor(id: Int, idType: Int, bookmarkcatid: Int, name: String?) :
    this(categoryId = id, categoryTypeId = idType, regionId = 0, name = name,
      status = 0, searchStart = 0, searchEnd = 0, sortOrder = 0,
      bookmarkCategoryId =  bookmarkcatid)

  var landmarkId: Int = 0

  var indexInResponse = -1

  constructor(parcel: Parcel) : this(
      parcel.readInt(),// categoryId
      parcel.readInt(), // categoryTypeId
      parcel.readInt(), // regionId
      parcel.readString(), // name
      parcel.readInt(), // status
      parcel.readInt(), // searchStart
      parcel.readInt(), // searchEnd
      parcel.readInt(), // sortOrder
      parcel.readInt()  // bookmarkCategoryId
  ) {

    // These three are read after the constructor fields because writeToParcel writes them last.
    this.id = parcel.readInt()

    this.landmarkId = parcel.readInt()

    this.indexInResponse = parcel.readInt()
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(categoryId)
    parcel.writeInt(categoryTypeId)
    parcel.writeInt(regionId)
    parcel.writeString(name)
    parcel.writeInt(status)
    parcel.writeInt(searchStart)
    parcel.writeInt(searchEnd)
    parcel.writeInt(sortOrder)
    parcel.writeInt(bookmarkCategoryId)

    parcel.writeInt(id)

    parcel.writeInt(landmarkId)

    parcel.writeInt(indexInResponse)
  }
}
