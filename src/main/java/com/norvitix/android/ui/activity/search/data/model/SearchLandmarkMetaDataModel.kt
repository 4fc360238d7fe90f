/*
 * Holds one landmark search result as a Serializable value: landmark, region and district ids,
 * per-language name and address maps, map position and zoom, and a photo. Every constructor
 * property has a default, so it can be built with no arguments.
 */
package com.norvitix.android.ui.activity.search.data.model

import com.norvitix.android.network.models.PhotoModel
import java.io.Serializable

data class SearchLandmarkMetaDataModel(
    val searchKey: String? = null,
    val landmarkId: Int = 0,
    val regionId: Int = 0,
    val districtId: Int = 0,
    val nameLangDict: Map<String, String>? = null,
    val addressLangDict: Map<String, String>? = null,
    val type: Int = 0,
    val status: Int = 0,
    val hot: Int = 0,
    val sortOrder: Int = 0,
    val mapZoom: Int = 0,
    val mapLatitude: Double = 0.0,
    val mapLongitude: Double = 0.0,
    val isMMS: Boolean = false,
    val photo: PhotoModel? = null
) : Serializable {

    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it; it starts null and
     * is set separately.
     */
    var districtGroupId: Int? = null

    /**
     * Takes every primary argument except addressLangDict, which it passes as null.
     */
    constructor(
        searchKey: String?,
        landmarkId: Int,
        regionId: Int,
        districtId: Int,
        nameLangDict: Map<String, String>?,
        type: Int,
        status: Int,
        hot: Int,
        sortOrder: Int,
        mapZoom: Int,
        mapLatitude: Double,
        mapLongitude: Double,
        isMMS: Boolean,
        photo: PhotoModel?
    ) : this(
        searchKey,
        landmarkId,
        regionId,
        districtId,
        nameLangDict,
        null,
        type,
        status,
        hot,
        sortOrder,
        mapZoom,
        mapLatitude,
        mapLongitude,
        isMMS,
        photo
    )
}
