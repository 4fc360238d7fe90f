/*
 * Describes one group of cuisine or dish categories, with per-language names, descriptions, sort
 * orders and popularity flags keyed by language, plus its child categories and a photo. It is
 * Serializable so it can be passed as a whole, and toSearchCuisineOrDishMetaDataModel flattens the
 * group into a single category model.
 */
package com.norvitix.android.ui.activity.search.data.model

import com.norvitix.android.network.models.PhotoModel
import java.io.Serializable

data class SearchCuisineOrDishGroupMetaDataModel(
  val searchKey: String? = null,
  val categoryGroupId: Int = 0,
  val type: Int = 0,
  val nameLangDict: Map<String, String>? = null,
  val callNameLangDict: Map<String, String>? = null,
  val descLangDict: Map<String, String>? = null,
  val status: Int = 0,
  val sortOrder: Int = 0,
  val sortOrderLangDict: Map<String, Int>? = null,
  val categories: List<SearchCuisineOrDishMetaDataModel>? = null,
  val isPopularLangDict: Map<String, Boolean>? = null,
  val photo: PhotoModel? = null,
) : Serializable {
  /**
   * Leaves callNameLangDict, descLangDict, sortOrderLangDict and categories null.
   */
  constructor(
    searchKey: String?,
    categoryGroupId: Int,
    type: Int,
    nameLangDict: Map<String, String>?,
    status: Int,
    sortOrder: Int,
    isPopularLangDict: Map<String, Boolean>?,
    photo: PhotoModel?,
  ) : this(
    searchKey,
    categoryGroupId,
    type,
    nameLangDict,
    null,
    null,
    status,
    sortOrder,
    null,
    null,
    isPopularLangDict,
    photo,
  )

  /**
   * Declared in the body, so foodType and regionId are left out of equals, hashCode, copy and
   * toString.
   */
  var foodType: Int = 0

  var regionId: Int = 0

  /**
   * Maps categoryGroupId to categoryId and type to categoryTypeId, carrying over names, sort
   * orders, flags and photo; regionId, foodType, descLangDict, sortOrder and categories are not
   * passed, so the result keeps its defaults for them.
   */
  fun toSearchCuisineOrDishMetaDataModel() = SearchCuisineOrDishMetaDataModel(
    searchKey = searchKey,
    categoryId = categoryGroupId,
    categoryTypeId = type,
    nameLangDict = nameLangDict,
    callNameLangDict = callNameLangDict,
    status = status,
    sortOrderLangDict = sortOrderLangDict,
    isPopularLangDict = isPopularLangDict,
    photo = photo,
  )
}
