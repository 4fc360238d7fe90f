/*
 * Describes one cuisine or dish category with per-language names, sort orders and popularity flags
 * keyed by language. It can travel by Java serialization or by Parcel. writeToParcel and the
 * Parcel constructor must stay in the same field order, with the two body properties written and
 * read last.
 */
package com.norvitix.android.ui.activity.search.data.model

import android.os.Parcel
import android.os.Parcelable
import com.norvitix.android.network.models.PhotoModel
import java.io.Serializable
import java.util.HashMap

data class SearchCuisineOrDishMetaDataModel(
  val searchKey: String? = null,
  val categoryId: Int = 0,
  val categoryTypeId: Int = 0,
  val regionId: Int = 0,
  val nameLangDict: Map<String, String>? = null,
  val callNameLangDict: Map<String, String>? = null,
  val sortOrderLangDict: Map<String, Int>? = null,
  val status: Int = 0,
  val isPopularLangDict: Map<String, Boolean>? = null,
  val photo: PhotoModel? = null,
) : Serializable, Parcelable {
  /**
   * Leaves callNameLangDict and sortOrderLangDict null.
   */
  constructor(
    searchKey: String?,
    categoryId: Int,
    categoryTypeId: Int,
    regionId: Int,
    nameLangDict: Map<String, String>?,
    status: Int,
    isPopularLangDict: Map<String, Boolean>?,
    photo: PhotoModel?,
  ) : this(
    searchKey,
    categoryId,
    categoryTypeId,
    regionId,
    nameLangDict,
    null,
    null,
    status,
    isPopularLangDict,
    photo,
  )

  /**
   * Body properties are excluded from equals, hashCode, copy and toString, but they still go
   * through the Parcel.
   */
  var foodType: Int = 0

  var categoryGroupId: Int = 0

  /**
   * Each map read back as null, or as another type, becomes an empty HashMap. A null map written
   * out therefore returns as an empty one.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.readInt(),
    parcel.readInt(),
    parcel.readInt(),
    parcel.readSerializable() as? HashMap<String, String> ?: HashMap<String, String>(),
    parcel.readSerializable() as? HashMap<String, String> ?: HashMap<String, String>(),
    parcel.readSerializable() as? HashMap<String, Int> ?: HashMap<String, Int>(),
    parcel.readInt(),
    parcel.readSerializable() as? HashMap<String, Boolean> ?: HashMap<String, Boolean>(),
    parcel.readParcelable(PhotoModel::class.java.classLoader),
  ) {
    // These two are not constructor parameters, so they are set after delegation and read as the
    // last two ints.
    foodType = parcel.readInt()
    categoryGroupId = parcel.readInt()
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(searchKey)
    parcel.writeInt(categoryId)
    parcel.writeInt(categoryTypeId)
    parcel.writeInt(regionId)
    // A map that does not implement Serializable is written as null and read back as an empty map.
    parcel.writeSerializable(nameLangDict as? java.io.Serializable)
    parcel.writeSerializable(callNameLangDict as? java.io.Serializable)
    parcel.writeSerializable(sortOrderLangDict as? java.io.Serializable)
    parcel.writeInt(status)
    parcel.writeSerializable(isPopularLangDict as? java.io.Serializable)
    parcel.writeParcelable(photo, flags)
    parcel.writeInt(foodType)
    parcel.writeInt(categoryGroupId)
  }

  /**
   * Zero means the Parcel holds no file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Android looks up the static CREATOR field to rebuild instances and arrays from a Parcel.
   */
  companion object CREATOR : Parcelable.Creator<SearchCuisineOrDishMetaDataModel> {
    override fun createFromParcel(parcel: Parcel): SearchCuisineOrDishMetaDataModel =
      SearchCuisineOrDishMetaDataModel(parcel)

    override fun newArray(size: Int): Array<SearchCuisineOrDishMetaDataModel?> {
      return arrayOfNulls(size)
    }
  }
}
