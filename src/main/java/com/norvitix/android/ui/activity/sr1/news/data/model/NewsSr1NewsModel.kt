/*
 * Represents one news item in a result list, with the constructor fields plus mutable fields set
 * after construction. The constructor that takes an id, region, hash and index builds a
 * placeholder with empty texts, null links and zeroed numbers, then fills those fields.
 */
package com.norvitix.android.ui.activity.sr1.news.data.model

import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PoiLightModel

data class NewsSr1NewsModel(
    val type: Int,
    val itemId: Int,
    val title: String?,
    val desc: String?,
    val relatedPois: List<PoiLightModel>?,
    val coverPhoto: PhotoModel?,
    val typeId: Int,
    val rating: Int,
    val author: AuthorObjModel?,
    val url: String?,
    val searchId: String?
) {
    /**
     * These body properties are left out of the generated equals, hashCode and copy, so two items
     * that differ only here compare equal.
     */
    var apiEntryPoint = 0
    var isRelated = false
    var regionId: Int = 0
    var hash: String = ""
    /**
     * This stays -1 unless the id/region/hash/index constructor sets it.
     */
    var indexInResponse: Int = -1
    constructor(itemId: Int, regionId: Int, hash: String, indexInResponse: Int) : this(
        type = 0,
        itemId = itemId,
        title = "",
        desc = "",
        relatedPois = null,
        coverPhoto = null,
        typeId = 0,
        rating = 0,
        author = null,
        url = null,
        searchId = null
    ) {
        this.regionId = regionId
        this.hash = hash
        this.indexInResponse = indexInResponse
    }

    // Same as the primary constructor, without related POIs
    constructor(
        type: Int,
        itemId: Int,
        title: String?,
        desc: String?,
        coverPhoto: PhotoModel?,
        typeId: Int,
        rating: Int,
        author: AuthorObjModel?,
        url: String?,
        searchId: String?
    ) : this(type, itemId, title, desc, null, coverPhoto, typeId, rating, author, url, searchId)
}
