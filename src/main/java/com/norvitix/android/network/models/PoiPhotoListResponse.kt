/*
 * Holds photo results with two counts; results defaults to an empty list.
 */
package com.norvitix.android.network.models

class PoiPhotoListResponse(
    val results: List<PhotoModel> = emptyList(),
    val count: Int,
    val totalReturnCount: Int
)
