/*
 * Mutable bundle of query options passed to MediaQueryBusinessManager; its defaults apply wherever
 * callers leave arguments out.
 */
package com.ss.android.ugc.aweme.mediachoose.helper

data class MediaQueryParams(
    var selectAlbumPath: String? = null,
    var startTime : Long = -1,
    var endTime: Long = -1,
    var order :String = "DESC",
    var selection :String? = null,
    var selectionArgs: Array<String>? = null,
    var deepFetchImgResolution : Boolean = true,
    var isLoadLocationData :Boolean = false,
    var hasGif: Boolean = false,// 是否已选择了 gif 图
    var mediaQueryFilter : IMediaQueryFilter? = null
)
