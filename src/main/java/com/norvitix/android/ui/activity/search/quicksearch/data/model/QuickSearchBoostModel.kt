/*
 * Describes one quick-search entry through its display data, identifiers and flags, with defaults
 * so callers pass only what they have. A secondary constructor builds the same entry with
 * categories left null. Because indexInResponse sits outside the primary constructor, the
 * generated equals, hashCode, copy and toString ignore it, and copy resets it to -1.
 */
package com.norvitix.android.ui.activity.search.quicksearch.data.model

import com.norvitix.android.network.models.CategoryModel
import com.norvitix.android.network.models.DistrictModel
import com.norvitix.android.network.models.PhotoModel

data class QuickSearchBoostModel(
  val doorPhoto: PhotoModel? = null,
  val photo: PhotoModel? = null,
  val name: String? = null,
  val district: DistrictModel? = null,
  val categories: List<CategoryModel>? = null,
  val isBoosted: Boolean = false,
  val poiId: Int = 0,
  val regionId: Int = 0,
  val boostId: Int = 0,
  val landmarkId: Int = 0,
  val searchKey: String = "",
  val isMMS: Boolean = false,
  val isBookmarked: Boolean = false,
  val bookmarkedUserCount: Int = 0,
) {
  /**
   * Starts at -1, so an entry whose position was never assigned can be told apart from one at
   * position 0.
   */
  var indexInResponse: Int = -1

  // Same as the primary constructor, without categories.
  constructor(
    doorPhoto: PhotoModel?,
    photo: PhotoModel?,
    name: String?,
    district: DistrictModel?,
    isBoosted: Boolean,
    poiId: Int,
    regionId: Int,
    boostId: Int,
    landmarkId: Int,
    searchKey: String,
    isMMS: Boolean,
    isBookmarked: Boolean,
    bookmarkedUserCount: Int,
  ) : this(
    doorPhoto,
    photo,
    name,
    district,
    null,
    isBoosted,
    poiId,
    regionId,
    boostId,
    landmarkId,
    searchKey,
    isMMS,
    isBookmarked,
    bookmarkedUserCount,
  )
}
