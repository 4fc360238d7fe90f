/*
 * Reads video, image, GIF and audio entries from the device MediaStore and turns each row or
 * record into a MediaModel for a media picker. The public list methods first build a shared
 * SelectionParams from the optional MediaQueryParams through getQuerySelectionParams. They then
 * pick one of two backends from FileAdapterUtils.needAdapterAndroidR(): MediaRecordSource queries
 * that take an explicit limit and offset, or direct ContentResolver queries that read columns by
 * position and put paging into the sort-order string. Every entry then passes through the same
 * mediaQueryFilter check, and images also get extra metadata through fillMediaMetaDataInfo. The
 * single-file lookups reuse these list queries, or query a content Uri directly.
 */
package com.ss.android.ugc.aweme.mediachoose.helper

import android.content.Context
import android.database.Cursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import com.ss.android.ugc.aweme.utils.FileMetaInfoQueryManager
import com.ss.android.ugc.tools.utils.CollectionUtils
import com.ss.android.ugc.tools.utils.FileAdapterUtils
import unnamed.MediaRecordSource

/**
 * Stateless singleton; the only shared data are the two column arrays, which the cursor mappers
 * index by position.
 */
object MediaHelper {
    /**
     * cursorToVideoModel reads this projection by index, so the order here fixes the meaning of
     * each column: 0 id, 1 path, 2 modified date, 3 MIME type, 4 duration, 5 size, 6 and 7
     * latitude and longitude, 8 a second copy of the data column used as the thumbnail, 9 and 10
     * width and height, 11 date taken. Reordering or inserting an entry shifts every later read.
     */
    private val VIDEO_COLUMNS: Array<String?> = arrayOf<String?>("_id", "_data", "date_modified", "mime_type", "duration", "_size", "latitude", "longitude", "_data", "width", "height", "datetaken")
    /**
     * cursorToImageModel reads this projection by index: 0 id, 1 path, 2 modified date, 3 MIME
     * type, 4 size, 5 and 6 latitude and longitude, 7 data again as thumbnail, 8 modified date
     * again read as the modify value, 9 orientation, 10 and 11 width and height, 12 date taken.
     * Keep the order in step with that mapper.
     */
    private val IMAGE_COLUMNS: Array<String?> = arrayOf<String?>("_id", "_data", "date_modified", "mime_type", "_size", "latitude", "longitude", "_data", "date_modified", "orientation", "width", "height", "datetaken")

    @JvmStatic
    fun getVideoData(context: Context, filePath: String?): MediaModel? {
        // The choice depends only on whether FileAdapterUtils treats the string as a media Uri; a
        // Uri is queried directly, and anything else is looked up by matching the data column.
        return if (FileAdapterUtils.isMediaUriPath(filePath)) getVideoDataForLocalUri(context, filePath) else getVideoDataForLocalPath(context, filePath)
    }

    @JvmStatic
    fun getImageData(context: Context, filePath: String?): MediaModel? {
        // Same split as getVideoData, but for images: a media Uri is queried directly, and a plain
        // path goes through getImages with an exact data-column match.
        return if (FileAdapterUtils.isMediaUriPath(filePath)) getImageDataForLocalUri(context, filePath) else getImageDataForLocalPath(context, filePath)
    }

    /**
     * A pageSize of exactly -1 means no paging; any other value pages with offset page * pageSize.
     * For example, pageSize 30 and page 2 ask for 30 rows starting at row 60.
     */
    @JvmStatic
    fun getVideos(
        context: Context,
        pageSize: Int,
        page: Int,
        extraQueryParams: MediaQueryParams? = null,
    ): MutableList<MediaModel> {
        // The selection and its arguments are built once here and shared by both backends, so the
        // filters are the same whichever backend runs.
        var selectionParamsTemp = getQuerySelectionParams(extraQueryParams, page, pageSize)
        // An empty argument list becomes null rather than an empty array when it reaches the query
        // APIs.
        val selectionArgs = if (selectionParamsTemp.selectionArgs.size > 0) {
            selectionParamsTemp.selectionArgs.toTypedArray()
        } else {
            null
        }
        // The backends need a non-null params object to read the filter from, so an absent one is
        // replaced with defaults.
        val mediaQueryParams = extraQueryParams ?: MediaQueryParams()
        return if (pageSize == -1) {
            // The record-based backend gets limit and offset as separate integers, and it gets -1
            // for both when there is no paging.
            if (FileAdapterUtils.needAdapterAndroidR()) {
                getVideoForLocalUri(
                    context,
                    selectionParamsTemp.selection,
                    selectionArgs,
                    selectionParamsTemp.orderBy,
                    -1,
                    -1,
                    mediaQueryParams
                )
            } else {
                getVideosForLocalPath(
                    context,
                    selectionParamsTemp.selection,
                    selectionArgs,
                    selectionParamsTemp.orderBy,
                    mediaQueryParams
                )
            }
        } else {
            if (FileAdapterUtils.needAdapterAndroidR()) {
                getVideoForLocalUri(
                    context,
                    selectionParamsTemp.selection,
                    selectionArgs,
                    selectionParamsTemp.orderBy,
                    pageSize,
                    page * pageSize,
                    mediaQueryParams
                )
            } else {
                // The path backend has no limit parameter, so limitOffset is concatenated onto the
                // sort order, e.g. "date_modified DESC LIMIT 30 OFFSET 60".
                getVideosForLocalPath(
                    context,
                    selectionParamsTemp.selection,
                    selectionArgs,
                    selectionParamsTemp.orderBy + selectionParamsTemp.limitOffset,
                    mediaQueryParams
                )
            }
        }
    }

    /**
     * Images follow the same two-backend flow as getVideos, with two differences: GIFs are
     * excluded unless requested, and any pageSize of zero or below disables paging.
     */
    @JvmStatic
    fun getImages(
        context: Context,
        pageSize: Int,
        page: Int,
        extraQueryParams: MediaQueryParams? = null,
    ): MutableList<MediaModel> {
        val selectionParamsTemp = getQuerySelectionParams(extraQueryParams, page, pageSize)
        // GIFs are excluded when no params are given or hasGif is false; getGif is the query that
        // returns them on their own.
        if (extraQueryParams == null || extraQueryParams.hasGif == false) {
            selectionParamsTemp.selection =
                if (selectionParamsTemp.selection.isNullOrEmpty()) "mime_type not like ?" else appendSelection(
                    selectionParamsTemp.selection!!, "mime_type not like ?"
                )
            // The argument is added after the clause is appended, so it lines up with the last
            // placeholder after all the arguments from getQuerySelectionParams.
            selectionParamsTemp.selectionArgs.add("%gif%")
        }

        val selectionArgs = if (selectionParamsTemp.selectionArgs.size > 0) {
            selectionParamsTemp.selectionArgs.toTypedArray()
        } else {
            null
        }
        val mediaQueryParams = extraQueryParams ?: MediaQueryParams()
        // Here the unpaged branch is taken for any non-positive pageSize, whereas getVideos,
        // getGif and getMusics test only for -1.
        return if (pageSize <= 0) {
            if (FileAdapterUtils.needAdapterAndroidR()) {
                getImagesForLocalUri(
                    context,
                    selectionParamsTemp.selection,
                    selectionArgs,
                    selectionParamsTemp.orderBy,
                    -1,
                    -1,
                    mediaQueryParams
                )
            } else {
                getImagesForLocalPath(
                    context,
                    selectionParamsTemp.selection,
                    selectionArgs,
                    selectionParamsTemp.orderBy,
                    mediaQueryParams
                )
            }
        } else {
            if (FileAdapterUtils.needAdapterAndroidR()) {
                getImagesForLocalUri(
                    context,
                    selectionParamsTemp.selection,
                    selectionArgs,
                    selectionParamsTemp.orderBy,
                    pageSize,
                    page * pageSize,
                    mediaQueryParams
                )
            } else {
                getImagesForLocalPath(
                    context,
                    selectionParamsTemp.selection,
                    selectionArgs,
                    selectionParamsTemp.orderBy + selectionParamsTemp.limitOffset,
                    mediaQueryParams
                )
            }
        }
    }

    /**
     * 获取手机中的gif
     */
    @JvmStatic
    fun getGif(
        context: Context,
        pageSize: Int,
        page: Int,
        extraQueryParams: MediaQueryParams? = null,
    ): MutableList<MediaModel> {
        var musicList = mutableListOf<MediaModel>()
        // Queries the image collection, restricted to MIME types containing "gif", and otherwise
        // uses the same paging and backend choice as getVideos.
        val selectionParamsTemp = getQuerySelectionParams(extraQueryParams, page, pageSize)

        selectionParamsTemp.selection =
            if (selectionParamsTemp.selection.isNullOrEmpty()) "mime_type like ?" else appendSelection(
                selectionParamsTemp.selection!!, "mime_type like ?"
            )
        // This matches the "mime_type like ?" placeholder that was appended last; earlier
        // arguments belong to the caller, album or time filters.
        selectionParamsTemp.selectionArgs.add("%gif%")

        val selectionArgs = if (selectionParamsTemp.selectionArgs.size > 0) {
            selectionParamsTemp.selectionArgs.toTypedArray()
        } else {
            null
        }
        val mediaQueryParams = extraQueryParams ?: MediaQueryParams()
        return if (pageSize == -1) {
            if (FileAdapterUtils.needAdapterAndroidR()) {
                getImagesForLocalUri(
                    context,
                    selectionParamsTemp.selection,
                    selectionArgs,
                    selectionParamsTemp.orderBy,
                    -1,
                    -1,
                    mediaQueryParams
                )
            } else {
                getImagesForLocalPath(
                    context,
                    selectionParamsTemp.selection,
                    selectionArgs,
                    selectionParamsTemp.orderBy,
                    mediaQueryParams
                )
            }
        } else {
            if (FileAdapterUtils.needAdapterAndroidR()) {
                getImagesForLocalUri(
                    context,
                    selectionParamsTemp.selection,
                    selectionArgs,
                    selectionParamsTemp.orderBy,
                    pageSize,
                    page * pageSize,
                    mediaQueryParams
                )
            } else {
                getImagesForLocalPath(
                    context,
                    selectionParamsTemp.selection,
                    selectionArgs,
                    selectionParamsTemp.orderBy + selectionParamsTemp.limitOffset,
                    mediaQueryParams
                )
            }
        }
    }

    /**
     * Audio follows the same flow as getVideos; the gif clause is not added here, and pageSize -1
     * disables paging.
     */
    @JvmStatic
    fun getMusics(
        context: Context,
        pageSize: Int,
        page: Int,
        extraQueryParams: MediaQueryParams? = null,
    ): MutableList<MediaModel> {
        var selectionParamsTemp = getQuerySelectionParams(extraQueryParams, page, pageSize)
        val selectionArgs = if (selectionParamsTemp.selectionArgs.size > 0) {
            selectionParamsTemp.selectionArgs.toTypedArray()
        } else {
            null
        }
        val mediaQueryParams = extraQueryParams ?: MediaQueryParams()
        return if (pageSize == -1) {
            if (FileAdapterUtils.needAdapterAndroidR()) {
                getMusicForLocalUri(
                    context,
                    selectionParamsTemp.selection,
                    selectionArgs,
                    selectionParamsTemp.orderBy,
                    -1,
                    -1,
                    mediaQueryParams
                )
            } else {
                getMusicForLocalPath(
                    context,
                    selectionParamsTemp.selection,
                    selectionArgs,
                    selectionParamsTemp.orderBy,
                    mediaQueryParams
                )
            }
        } else {
            if (FileAdapterUtils.needAdapterAndroidR()) {
                getMusicForLocalUri(
                    context,
                    selectionParamsTemp.selection,
                    selectionArgs,
                    selectionParamsTemp.orderBy,
                    pageSize,
                    page * pageSize,
                    mediaQueryParams
                )
            } else {
                getMusicForLocalPath(
                    context,
                    selectionParamsTemp.selection,
                    selectionArgs,
                    selectionParamsTemp.orderBy + selectionParamsTemp.limitOffset,
                    mediaQueryParams
                )
            }
        }
    }

    /**
     * Maps audio records from MediaRecordSource into MediaModels, filling the nested audio fields
     * and keeping the content Uri as the file location.
     */
    private fun getMusicForLocalUri(
        context: Context,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?,
        limit: Int,
        offset: Int,
        extraQueryParams: MediaQueryParams,
    ): MutableList<MediaModel> {
        val musicList = mutableListOf<MediaModel>()

        val mediaRecords = MediaRecordSource.queryMusicRecords(
            context,
            selection,
            selectionArgs,
            sortOrder,
            limit,
            offset
        )
        // An empty or absent result returns the fresh empty list, so callers never receive null.
        if (CollectionUtils.isEmpty(mediaRecords)) {
            return musicList
        }
        for (media in mediaRecords) {
            // Records with no positive size are dropped before a model is built.
            if (media.size() <= 0) {
                continue
            }

            val mediaModel = MediaModel(media.id())
            mediaModel.fileName = media.name()
            mediaModel.audio.album = media.album()
            mediaModel.audio.albumID = media.albumId()
            mediaModel.audio.artist = media.artist()
            mediaModel.audio.name = media.title()
            mediaModel.duration = media.duration()
            mediaModel.fileSize = media.size()
            mediaModel.fileLocalUriPath = media.uri().toString()
            // Only this record-based path sets relativePath for audio; the path-based version
            // leaves it unset.
            mediaModel.relativePath = media.path()

            // A filter that returns true removes the entry, so mediaQueryFilter works as a reject
            // rule that runs after the model is fully filled in.
            if (extraQueryParams.mediaQueryFilter != null && extraQueryParams.mediaQueryFilter.isFilter(
                    mediaModel
                )
            ) {
                continue
            }

            musicList.add(mediaModel)
        }
        return musicList
    }

    /**
     * Queries the external audio collection directly and reads each column by name. Rows are not
     * checked for size here, and any exception while querying or reading is printed, after which
     * the entries collected so far are returned.
     */
    private fun getMusicForLocalPath(
        context: Context,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?,
        extraQueryParams: MediaQueryParams,
    ): MutableList<MediaModel> {
        val musicList = mutableListOf<MediaModel>()
        val columns = arrayOf("_id",
            "title",
            "album_id",
            "album",
            "artist",
            "_display_name",
            "duration",
            "_size",
            "_data")
        val musicExternalUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        try {
            // The use block closes the cursor even if a read throws; a null cursor skips the loop
            // and leaves the list empty.
            context.contentResolver.query(
                musicExternalUri, columns, selection, selectionArgs, sortOrder
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
                    val title = cursor.getString(cursor.getColumnIndexOrThrow("title"))
                    val albumId = cursor.getLong(cursor.getColumnIndexOrThrow("album_id"))
                    val album = cursor.getString(cursor.getColumnIndexOrThrow("album"))
                    val artist = cursor.getString(cursor.getColumnIndexOrThrow("artist"))
                    val displayName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"))
                    val duration = cursor.getLong(cursor.getColumnIndexOrThrow("duration"))
                    val size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"))
                    val data = cursor.getString(cursor.getColumnIndexOrThrow("_data"))

                    val mediaModel = MediaModel(id)
                    mediaModel.fileName = displayName
                    mediaModel.audio.album = album
                    mediaModel.audio.artist = artist
                    mediaModel.audio.name = title
                    mediaModel.audio.albumID = albumId
                    mediaModel.duration = duration
                    mediaModel.fileSize = size
                    // The raw data-column path is stored in the same field that the Uri backend
                    // fills with a content Uri string.
                    mediaModel.fileLocalUriPath = data

                    if (extraQueryParams.mediaQueryFilter != null && extraQueryParams.mediaQueryFilter.isFilter(
                            mediaModel
                        )
                    ) {
                        continue
                    }

                    musicList.add(mediaModel)
                }
            }
        } catch (e: Exception) {
            // Swallowing the exception turns a missing column or a provider failure into a partial
            // or empty list.
            e.printStackTrace()
        }
        return musicList
    }

    /**
     * Queries the external image collection with the positional IMAGE_COLUMNS projection. Each row
     * is mapped, given extra metadata, filtered and collected. Exceptions from the query are not
     * caught here and reach the caller.
     */
    private fun getImagesForLocalPath(
        context: Context,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?,
        extraQueryParams: MediaQueryParams,
    ): MutableList<MediaModel> {
        val imageList = mutableListOf<MediaModel>()
        val localImgUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        context.contentResolver.query(
            localImgUri, IMAGE_COLUMNS, selection, selectionArgs, sortOrder
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // cursorToImageModel returns null for rows with no size or path, and continue
                // skips those rows before any metadata work.
                var mediaModel = cursorToImageModel(cursor) ?: continue
                // 补偿元数据
                fillMediaMetaDataInfo(
                    mediaModel,
                    extraQueryParams.isLoadLocationData,
                    extraQueryParams.deepFetchImgResolution
                )

                if (extraQueryParams.mediaQueryFilter != null && extraQueryParams.mediaQueryFilter.isFilter(
                        mediaModel
                    )
                ) {
                    continue
                }

                imageList.add(mediaModel)
            }
        }
        return imageList
    }

    /**
     * Video counterpart of getImagesForLocalPath, but without the metadata step; mapping relies on
     * VIDEO_COLUMNS order, and rows that fail validation are skipped.
     */
    private fun getVideosForLocalPath(
        context: Context,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?,
        extraQueryParams: MediaQueryParams,
    ): MutableList<MediaModel> {
        val videoList = mutableListOf<MediaModel>()
        val localImgUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        context.contentResolver.query(
            localImgUri, VIDEO_COLUMNS, selection, selectionArgs, sortOrder
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // A null model means an empty path or a non-positive duration or size, as checked
                // in cursorToVideoModel.
                var mediaModel = cursorToVideoModel(cursor) ?: continue
                if (extraQueryParams.mediaQueryFilter != null && extraQueryParams.mediaQueryFilter.isFilter(
                        mediaModel
                    )
                ) {
                    continue
                }
                videoList.add(mediaModel)
            }
        }
        return videoList
    }

    /**
     * Maps video records from MediaRecordSource into MediaModels with the content Uri as location.
     * Records with non-positive size are skipped, and no metadata is filled in afterwards.
     */
    private fun getVideoForLocalUri(
        context: Context,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?,
        limit: Int,
        offset: Int,
        extraQueryParams: MediaQueryParams,
    ): MutableList<MediaModel> {
        val videoList = mutableListOf<MediaModel>()
        val mediaRecords = MediaRecordSource.queryVideoRecords(
            context, selection, selectionArgs, sortOrder, limit, offset
        )
        if (CollectionUtils.isEmpty(mediaRecords)) {
            return videoList
        }
        for (media in mediaRecords) {
            if (media.size() <= 0) {
                continue
            }

            val mediaModel = MediaModel(media.id())
            mediaModel.fileLocalUriPath = media.uri().toString()
            mediaModel.relativePath = media.path()
            mediaModel.fileName = media.name()
            mediaModel.date = media.date()
            mediaModel.fileSize = media.size()
            mediaModel.modify = media.modify()
            mediaModel.mimeType = media.mimeType()
            mediaModel.width = media.width()
            mediaModel.height = media.height()
            mediaModel.duration = media.duration()
            mediaModel.dateToken = media.dateToken()
            // Type 4 is the value both video mappers assign; the image mappers use 1 and 2.
            mediaModel.type = 4

            if (extraQueryParams.mediaQueryFilter != null && extraQueryParams.mediaQueryFilter.isFilter(
                    mediaModel
                )
            ) {
                continue
            }

            videoList.add(mediaModel)
        }
        return videoList
    }

    /**
     * Maps image records into MediaModels. It retries the size lookup when the record reports
     * none, sets the type from the MIME type, fills in metadata, and then applies the filter.
     */
    private fun getImagesForLocalUri(
        context: Context,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?,
        limit: Int,
        offset: Int,
        extraQueryParams: MediaQueryParams,
    ): MutableList<MediaModel> {
        val imageList = mutableListOf<MediaModel>()
        val mediaRecords = MediaRecordSource.queryImageRecords(
            context, selection, selectionArgs, sortOrder, limit, offset
        )

        if (CollectionUtils.isEmpty(mediaRecords)) {
            return imageList
        }

        for (media in mediaRecords) {
            // A record may report zero size; the fallback asks MediaRecordSource again using the
            // Uri. Only when both give no positive size is the entry dropped.
            var size = media.size()
            if (size <= 0) {
                size = MediaRecordSource.fallbackSize(context, media.uri())
            }

            if (size <= 0) {
                continue
            }

            val mediaModel = MediaModel(media.id())
            mediaModel.fileLocalUriPath = media.uri().toString()
            mediaModel.relativePath = media.path()
            mediaModel.fileName = media.name()
            mediaModel.date = media.date()
            mediaModel.fileSize = size
            mediaModel.modify = media.modify()
            mediaModel.mimeType = media.mimeType()
            mediaModel.width = media.width()
            mediaModel.height = media.height()
            mediaModel.dateToken = media.dateToken()
            mediaModel.orientation = media.orientation()
            mediaModel.dateToken = media.dateToken()
            // The rotation is derived from the stored orientation value; fillMediaSize or
            // fillMediaLocation may overwrite it later with the value from the metadata.
            mediaModel.rotateDegree =
                FileMetaInfoQueryManager.getImageRotateDegreeFromOrientation(media.orientation())

            // Type 2 is set when the MIME type contains "gif", and 1 otherwise, including when the
            // MIME type is null; cursorToImageModel uses the same rule.
            if (mediaModel.mimeType != null) {
                if (mediaModel.mimeType.contains("gif")) {
                    mediaModel.type = 2
                } else {
                    mediaModel.type = 1
                }
            } else {
                mediaModel.type = 1
            }

            // 补偿元数据
            fillMediaMetaDataInfo(
                mediaModel,
                extraQueryParams.isLoadLocationData,
                extraQueryParams.deepFetchImgResolution
            )

            if (extraQueryParams.mediaQueryFilter != null && extraQueryParams.mediaQueryFilter.isFilter(
                    mediaModel
                )
            ) {
                continue
            }

            imageList.add(mediaModel)
        }

        return imageList
    }

    /**
     * Reads a video row purely by column index, so it is only correct for cursors created with
     * VIDEO_COLUMNS. Rows with an empty path or a non-positive duration or size give null, and
     * callers skip them.
     */
    private fun cursorToVideoModel(cursor: Cursor): MediaModel? {
        val id = cursor.getLong(0)
        val path = cursor.getString(1)
        val dateModified = cursor.getLong(2)
        val mimeType = cursor.getString(3)
        val duration = cursor.getLong(4)
        val size = cursor.getLong(5)

        val latitude = cursor.getDouble(6)
        val longitude = cursor.getDouble(7)
        // Index 8 is the duplicated data column, so the thumbnail value is the same file path as
        // index 1.
        val thumbnail = cursor.getString(8)
        val width = cursor.getInt(9)
        val height = cursor.getInt(10)
        val dateField = cursor.getLong(11)

        // All values are read before validation, so a wrong projection fails on the reads even for
        // rows that would be rejected.
        if (TextUtils.isEmpty(path) || duration <= 0 || size <= 0) {
            return null
        }

        var mediaModel = MediaModel(id)
        mediaModel.fileLocalUriPath = path
        mediaModel.relativePath = path
        mediaModel.date = dateModified
        mediaModel.mimeType = mimeType
        mediaModel.duration = duration
        mediaModel.fileSize = size
        mediaModel.type = 4
        mediaModel.thumbnail = thumbnail
        mediaModel.latitude = latitude
        mediaModel.longitude = longitude
        mediaModel.width = width
        mediaModel.height = height
        mediaModel.dateToken = dateField

        return mediaModel
    }

    /**
     * Reads an image row by index and requires the IMAGE_COLUMNS projection. It returns null when
     * the size is not positive or the path is empty.
     */
    private fun cursorToImageModel(cursor: Cursor): MediaModel? {
        val id = cursor.getLong(0)
        val path = cursor.getString(1)
        val dateModified = cursor.getLong(2)
        val mimeType = cursor.getString(3)
        val size = cursor.getLong(4)
        val latitude = cursor.getDouble(5)
        val longitude = cursor.getDouble(6)
        // Index 7 repeats the data column, so the thumbnail equals the path.
        val thumbnail = cursor.getString(7)
        // Index 8 is the modified date a second time, read as an Int and widened to Long.
        val modified = cursor.getInt(8).toLong()
        val orientation = cursor.getInt(9)
        val width = cursor.getInt(10)
        val height = cursor.getInt(11)
        val dateField = cursor.getLong(12)

        // Unlike videos there is no duration check; only size and path decide whether the row is
        // kept.
        if (size <= 0 || TextUtils.isEmpty(path)) {
            return null
        }
        var mediaModel = MediaModel(id).apply {
            fileLocalUriPath = path
            relativePath = path
            date = dateModified
            fileSize = size
            this.mimeType = mimeType
            this.thumbnail = thumbnail
            this.latitude = latitude
            this.longitude = longitude
            this.modify = modified
            this.dateToken = dateField
            this.orientation = orientation
            this.rotateDegree = FileMetaInfoQueryManager.getImageRotateDegreeFromOrientation(orientation)
            this.width = width
            this.height = height
        }

        // A null MIME type falls to type 1, the same outcome as the record-based mapper.
        if (mimeType != null && mimeType.contains("gif")) {
            mediaModel.type = 2
        } else {
            mediaModel.type = 1
        }

        return mediaModel
    }


    /**
     * Looks up one video by exact path by routing a "_data = ?" selection through getVideos with
     * paging off. It therefore uses whichever backend getVideos picks, and returns the first match
     * in date_modified DESC order, or null.
     */
    private fun getVideoDataForLocalPath(context: Context, filePath: String?): MediaModel? {
        if (!filePath.isNullOrEmpty()) {
            val selectionArgs = arrayOf(filePath)
            val mediaQueryParams = MediaQueryParams(
                selection = "_data = ?", selectionArgs = selectionArgs
            )
            // The -1 page and pageSize select the unpaged branch, so no LIMIT is added and every
            // match is returned before the first one is taken.
            val videoList = getVideos(context, -1, -1, mediaQueryParams)
            if (videoList.isNotEmpty()) {
                return videoList[0]
            }
        }
        return null
    }

    /**
     * Queries the given Uri directly with VIDEO_COLUMNS and maps only the first row; an empty path
     * returns null without querying.
     */
    private fun getVideoDataForLocalUri(context: Context, filePath: String?): MediaModel? {
        if (!filePath.isNullOrEmpty()) {
            // runCatching absorbs parse, permission or provider errors, so any failure simply
            // falls through to return null.
            runCatching {
                context.contentResolver.query(
                    Uri.parse(filePath), VIDEO_COLUMNS, null, null, null
                )?.use {
                    // Returning from inside the inline use lambda leaves the function after the
                    // cursor is closed; the result can still be null if the row fails validation.
                    if (it.moveToNext()) {
                        return cursorToVideoModel(it)
                    }
                }
            }
        }
        return null
    }

    /**
     * Image counterpart of getVideoDataForLocalPath, built on getImages, so the gif clause in
     * getImages also applies to this lookup whenever hasGif is false.
     */
    private fun getImageDataForLocalPath(context: Context, filePath: String?): MediaModel? {
        if (!filePath.isNullOrEmpty()) {
            val selectionArgs = arrayOf(filePath)
            val mediaQueryParams = MediaQueryParams(
                selection = "_data = ?", selectionArgs = selectionArgs
            )
            val imageList = getImages(context, -1, -1, mediaQueryParams)
            if (imageList.isNotEmpty()) {
                return imageList[0]
            }
        }
        return null
    }

    /**
     * Maps the first row of the Uri's cursor without fillMediaMetaDataInfo, so width, height and
     * location are only what the row itself holds.
     */
    private fun getImageDataForLocalUri(context: Context, filePath: String?): MediaModel? {
        if (!filePath.isNullOrEmpty()) {
            runCatching {
                context.contentResolver.query(
                    Uri.parse(filePath), IMAGE_COLUMNS, null, null, null
                )?.use {
                    if (it.moveToNext()) {
                        return cursorToImageModel(it)
                    }
                }
            }
        }
        return null
    }

    /**
     * Turns the optional params into a selection string, positional arguments, a date_modified
     * order and a LIMIT/OFFSET suffix. Clauses and their arguments are added in matching order:
     * caller selection first, then album path, then start time, then end time.
     */
    private fun getQuerySelectionParams(extraQueryParams: MediaQueryParams?, page: Int, pageSize: Int): SelectionParams {
        // With no params the order defaults to newest first, giving "date_modified DESC".
        val order = extraQueryParams?.order ?: "DESC"
        var newSelectionArgs = extraQueryParams?.selectionArgs
        val selectAlbumPath: String? = extraQueryParams?.selectAlbumPath
        val startTime = extraQueryParams?.startTime ?: -1L
        val endTime = extraQueryParams?.endTime ?: -1L
        val orderBy = "date_modified $order"
        // This suffix is built even for unpaged calls; with pageSize -1 and page -1 it would read
        // " LIMIT -1 OFFSET 1", but unpaged callers never append it.
        val limitOffsetStr = " LIMIT $pageSize OFFSET ${page * pageSize}"

        // The caller's own selection and arguments come first, so their placeholders match the
        // first arguments in the list.
        var selection = extraQueryParams?.selection
        val selectionArgs = mutableListOf<String>()

        if (newSelectionArgs != null && newSelectionArgs.isNotEmpty()) {
            selectionArgs.addAll(newSelectionArgs)
        }

        // The album path is matched as a substring of the file path: "Camera" becomes the argument
        // "%Camera%".
        if (!TextUtils.isEmpty(selectAlbumPath)) {
            selection =
                if (selection.isNullOrEmpty()) "_data like ?" else appendSelection(
                    selection, "_data like ?"
                )
            selectionArgs.add("%$selectAlbumPath%")
        }

        // Non-positive times mean no bound. For example, startTime 1000 and endTime 2000 add two
        // clauses with the arguments "1000" and "2000", in that order.
        if (startTime > 0) {
            selection =
                if (selection.isNullOrEmpty()) "date_modified >= ?" else appendSelection(
                    selection, "date_modified >= ?"
                )
            selectionArgs.add("$startTime")
        }

        if (endTime > 0) {
            selection =
                if (selection.isNullOrEmpty()) "date_modified <= ?" else appendSelection(
                    selection, "date_modified <= ?"
                )
            selectionArgs.add("$endTime")
        }

        // orderBy is always overwritten here, so the "DESC" default in SelectionParams is not what
        // reaches the query.
        var selectionParam = SelectionParams()
        selectionParam.orderBy = orderBy
        selectionParam.limitOffset = limitOffsetStr
        selectionParam.selection = selection
        selectionParam.selectionArgs = selectionArgs
        selectionParam.deepFetchImgResolution =
            extraQueryParams?.deepFetchImgResolution ?: true

        return selectionParam
    }

    /**
     * Adds location and dimensions to an image model after mapping, and every failure is swallowed
     * so a model is never dropped for missing metadata.
     */
    private fun fillMediaMetaDataInfo(mediaModel: MediaModel, isLoadLocationData: Boolean, deepFetchImgResolution: Boolean) {
        // Size is only filled in when requested or when the model has no valid size yet
        val skipFillSize = !deepFetchImgResolution && mediaModel.width > 0 && mediaModel.height > 0
        // metaInfo stays null unless location is requested on Android Q or later; fillMediaSize
        // then falls back to decoding the image bounds.
        var metaInfo: FileMetaInfoQueryManager.ImageMetaInfo? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && isLoadLocationData) {
            try {
                // Errors from the metadata query are ignored, leaving metaInfo null.
                metaInfo = FileMetaInfoQueryManager.getImageMetaInfo(
                    mediaModel.fileLocalUriPath, 12, isLoadLocationData
                )
            } catch (error: Throwable) {
            }

            if (isLoadLocationData) {
                fillMediaLocation(mediaModel, metaInfo)
            }
        }
        if (skipFillSize) {
            return
        }
        // Reached when a deep fetch was asked for or the model lacks a positive width or height.
        fillMediaSize(mediaModel, metaInfo)
    }

    /**
     * Fills width and height only when one of them is not positive. GIF and WebP entries are left
     * as they are, and metaInfo, when present, wins over decoding the file.
     */
    private fun fillMediaSize(mediaModel: MediaModel, metaInfo: FileMetaInfoQueryManager.ImageMetaInfo?) {
        if (mediaModel.width > 0 && mediaModel.height > 0) {
            return
        }

        // GIF and WebP MIME types return before any decode, so their missing dimensions stay
        // missing.
        if (mediaModel.mimeType != null && mediaModel.mimeType.contains("gif")) {
            return
        }

        if (mediaModel.mimeType != null && mediaModel.mimeType.contains("webp")) {
            return
        }

        try {
            if (metaInfo != null) {
                mediaModel.width = metaInfo.width
                mediaModel.height = metaInfo.height
                // The metadata path also overwrites the rotation that was derived from the
                // orientation column.
                mediaModel.rotateDegree = metaInfo.rotateDegree
            } else {
                // inJustDecodeBounds asks BitmapFactory for dimensions only, without allocating
                // pixels; the decoder reports the size through outWidth and outHeight.
                var option: BitmapFactory.Options = BitmapFactory.Options()
                option.inJustDecodeBounds = true
                FileAdapterUtils.decodeBitmap(mediaModel.fileLocalUriPath, option)
                mediaModel.width = option.outWidth
                mediaModel.height = option.outHeight
            }
        } catch (error: Throwable) {
        }

    }

    /**
     * Copies latitude, longitude and rotation from metaInfo, but only if the model has no location
     * string yet.
     */
    private fun fillMediaLocation(mediaModel: MediaModel, metaInfo: FileMetaInfoQueryManager.ImageMetaInfo?) {
        // A non-empty lngLatStr counts as an existing location and leaves the model untouched.
        if (!TextUtils.isEmpty(mediaModel.lngLatStr)) {
            return
        }

        try {
            // A null metaInfo, from an older SDK or a failed lookup, leaves the coordinates from
            // the cursor or record as they are.
            if (metaInfo != null) {
                mediaModel.latitude = metaInfo.latitude
                mediaModel.longitude = metaInfo.longitude
                mediaModel.rotateDegree = metaInfo.rotateDegree
            }
        } catch (error: Throwable) {
        }
    }

    /**
     * Mutable holder passed from getQuerySelectionParams to the list queries, which may append
     * further clauses and arguments before running the query.
     */
    class SelectionParams {
        var selection: String? = null
        /**
         * A placeholder only; getQuerySelectionParams always replaces it with a full
         * "date_modified ..." order clause.
         */
        var orderBy: String = "DESC"
        /**
         * Only used by the path-based backends, which append it to the sort order.
         */
        var limitOffset: String = ""
        /**
         * Positional arguments for the "?" placeholders in selection; an argument must be added in
         * the same step as its clause to keep the two aligned.
         */
        var selectionArgs: MutableList<String> = mutableListOf<String>()
        var deepFetchImgResolution: Boolean = true
    }
}
