/*
 * Top-level helpers that pack loose query arguments into a MediaQueryParams and pass it to the
 * MediaQueryBusinessManager singleton's image or video query. The range helpers return null
 * without a Context. getMediaModelData queries both media kinds under a DCIM-based path, merges
 * the results and trims them to one page. The String extension builds selection clauses.
 */
package com.ss.android.ugc.aweme.mediachoose.helper

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import com.ss.android.ugc.aweme.mediachoose.MediaQueryBusinessManager

fun getRangeImages(
    context: Context?,
    hasGif: Boolean = false, // 是否选择 gif
    pageSize: Int = -1,
    page: Int = 0,
    albumPath: String = "",
    startTime: Long = 0,
    endTime: Long = 0,
    order: String = "ASC",
    isLoadLocationData: Boolean = true,
    queryScene: Int
): List<MediaModel>? {
    if (context == null) {
        return null
    }
    // The positional arguments fill selectAlbumPath, startTime, endTime and order. These defaults
    // (0, "ASC") differ from MediaQueryParams' own (-1, "DESC").
    val mediaQueryParams = MediaQueryParams(albumPath, startTime, endTime, order, isLoadLocationData = isLoadLocationData,hasGif = hasGif)
    return MediaQueryBusinessManager.getInstance()
        .queryImageData(context, pageSize, page, mediaQueryParams, queryScene)
}

fun getRangeVideos(
    context: Context?,
    pageSize: Int = -1,
    page: Int = 0,
    albumPath: String = "",
    startTime: Long = 0,
    endTime: Long = 0,
    order: String = "ASC",
    queryScene: Int
): List<MediaModel>? {
    if (context == null) {
        return null
    }
    // Unlike the image variant, no gif or location flag is passed, so MediaQueryParams' defaults
    // apply.
    val mediaQueryParams = MediaQueryParams(albumPath, startTime, endTime, order)
    return MediaQueryBusinessManager.getInstance()
        .queryVideoData(context, pageSize, page, mediaQueryParams, queryScene)
}

/**
 * 查询时，向selection部分追加内容
 */
fun String.appendSelection(toBeAppend: String): String {
    // Adds AND only when there is already text. For example, "".appendSelection("a=1") gives
    // "a=1", and "a=1".appendSelection("b=2") gives "a=1 AND b=2".
    return this + if (TextUtils.isEmpty(this)) toBeAppend else " AND $toBeAppend"
}

fun getMediaModelData(context: Context, pageSize: Int, page: Int, folder: String?, queryScene: Int): List<MediaModel> {
    var path: String? = ""
    if (folder != null) {
        path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath + "/" + folder
        if (path == null) {
            path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath
        }
    } else {
        path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath
    }

    // The same params and page settings drive both queries below.
    val mediaQueryParams = MediaQueryParams(path, isLoadLocationData = true)
    val videoList = MediaQueryBusinessManager.getInstance().queryVideoData(context, pageSize, page, mediaQueryParams, queryScene)
    val imageList = MediaQueryBusinessManager.getInstance()
        .queryImageData(context, pageSize, page, mediaQueryParams, queryScene)
    val tempList = ArrayList<MediaModel>()
    tempList.addAll(videoList)
    tempList.addAll(imageList)
    // The sort relies on MediaModel's natural ordering. Both queries take the same pageSize, so
    // the merge can exceed one page and is cut to the first pageSize items.
    tempList.sort()
    return if (tempList.size > pageSize)
        tempList.subList(0,pageSize)
    else
        tempList
}
