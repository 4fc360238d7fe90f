/*
 * Wraps a list of quick-search tip models and parcels only that list, using the element type's
 * CREATOR.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable
import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipModel

data class RestaurantListResponse(
   val restaurants: List<QuickSearchTipModel> = emptyList()
) : Parcelable {
   /**
    * Declared outside the constructor, so it is left out of equals, copy and the parcel, and it is
    * always null after unparcelling.
    */
   var errorCode: Int? = null
   /**
    * A null list read from the parcel falls back to an empty list.
    */
   constructor(source: Parcel) : this(
      source.createTypedArrayList(QuickSearchTipModel.CREATOR) ?: emptyList()
   )

   override fun describeContents() = 0

   override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
      writeTypedList(restaurants)
   }

   companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<RestaurantListResponse> = object : Parcelable.Creator<RestaurantListResponse> {
         override fun createFromParcel(source: Parcel): RestaurantListResponse = RestaurantListResponse(source)
         override fun newArray(size: Int): Array<RestaurantListResponse?> = arrayOfNulls(size)
      }
   }
}
