package com.ss.android.ugc.aweme.utils

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.exifinterface.media.ExifInterface
import com.ss.android.ugc.tools.utils.FileAdapterUtils
import java.io.IOException

/**
 * Description This class is a util class , some get some meta info of image or video
 */
object FileMetaInfoQueryManager {

    /**
     * some scenes of query image or video meta info, passed to the query callback
     */
     object MetaInfoScene {
        /**
         * Each value is passed unchanged as the scene argument of FileMetaInfoQueryCallback.
         * Values should stay distinct so each scene can be told apart.
         */
        const val SCENE_XIGUA_PUBLISH = 1
        // AI movie scene
        const val SCENE_SMARTMOVIE = 2
        const val SCENE_ALBUM_PAGE = 3
        const val SCENE_ALBUM_PREVIEW = 4
        const val SCENE_FRAME = 5
        // sticker edit scene
        const val SCENE_RESIZE = 6
        const val SCENE_CUSTOMSTICKER = 7
        // normal image publish scene
        const val SCENE_IMAGE_PUBLISH = 8
        // nle edit image scene
        const val SCENE_NLE_IMAGE = 9
        const val SCENE_IMAGE_GROUP = 10
        const val SCENE_STICK_POINT = 11
        const val SCENE_ALBUM_QUERY_DATA = 12
        const val SCENE_MOMENT_SDK = 13
        const val SCENE_OTHER_UTILS = 14
        const val SCENE_EXTERNAL_SERVICE = 15
        // nle edit video scene
        const val SCENE_NLE_VIDEO = 16
        const val SCENE_MUSIC_DURATION = 17
        const val SCENE_WATERMARK_COMPOSER = 18
        const val SCENE_VIDEO_SPLIT = 19
        const val SCENE_FILE_SUFFIX = 20
        const val SCENE_CUSTOM_TAG = 21
        const val SCENE_IMAGETEXT_TAB = 22
        const val SCENE_IMG_TPL = 23
        const val SCENE_VIDEO_FIRST_FRAME = 24
     }

    /**
     * the degrees of rotate video or image orientation
     */
    object MetaRotate{
        const val DEGREE_180 = 180
        const val DEGREE_90 = 90
        const val DEGREE_270 = 270
    }

    /**
     * query file meta info callback
     */
    interface FileMetaInfoQueryCallback {

        /**
         * called when image meta info is queried
         *
         * @param imagePath used query image path
         * @param scene     used query image scene, the query image scene  MetaInfoScene #SCENE_XXX
         */
        fun queryImageMetaInfo(imagePath: String?, scene: Int)

        /**
         * called when video meta info is queried
         *
         * @param videoPath used query video path
         * @param scene     used query video scene, the query video scene  MetaInfoScene #SCENE_XXX
         */
        fun queryVideoMetaInfo(videoPath: String?, scene: Int)
    }

    /**
     * the dalrivio query video meta info Service
     */
    interface IVESDKVideoMetaQueryService {

        /**
         * query video meta info
         *
         * @param videoPath video file path
         * @return VideoMetaInfo
         */
        fun queryMetaInfo(videoPath: String?): VideoMetaInfo?

        /**
         *
         * @param videoPath video file path
         * @return HashMap<String, String> the video custom meta info, the key is the meta info label
         */
        fun queryCustomMetaInfo(videoPath: String?): HashMap<String, String>?
    }

    /**
     * config the read meta info config
     */
    data class ReadMetaInfoConfig(
        /**
         * exif switch open or not
         */
        var exifSwitchOpen: Boolean = true,
    )

    /**
     * provide the IMetaInfoConfig to config the FileMetaInfoQueryManager
     */
    interface IMetaInfoConfig {
        /**
         * A null result is treated the same as exifSwitchOpen being false wherever location is
         * read.
         */
        fun config(): ReadMetaInfoConfig?
    }

    /**
     * the dalrivio query video meta data service
     */
    private var dalrivioQueryMetaInfoService: IVESDKVideoMetaQueryService? = null

    /**
     * the image and video metaInfo query callback
     */
    private var metaInfoQueryCallback: FileMetaInfoQueryCallback? = null

    /**
     * the meta info Config for read exif
     */
    private var metaInfoConfig: IMetaInfoConfig? = null

    /**
     * set the dalrivio query video meta info service
     *
     * @param dalrivioQueryMetaInfoService the dalrivio query video meta info service
     */
    @JvmStatic
    fun setDALRIVIOQueryVideoMetaService(dalrivioQueryMetaInfoService: IVESDKVideoMetaQueryService?) {
        // Passing null clears the service. getVideoMetaDataInfo then always falls back to
        // MediaMetadataRetriever, and custom metadata queries return null.
        this.dalrivioQueryMetaInfoService = dalrivioQueryMetaInfoService
    }

    /**
     * set the meta info query callback
     *
     * @param metaInfoQueryCallback the QueryCallback instance
     */
    @JvmStatic
    fun setFileMetaInfoQueryCallback(metaInfoQueryCallback: FileMetaInfoQueryCallback?) {
        // Passing null stops all scene reporting. The queries themselves still run.
        this.metaInfoQueryCallback = metaInfoQueryCallback
    }

    /**
     * config the meta info config
     *
     * @param metaInfoConfig meta info config
     */
    @JvmStatic
    fun setMetaInfoConfig(metaInfoConfig: IMetaInfoConfig?) {
        this.metaInfoConfig = metaInfoConfig
    }

    /**
     * set the image custom attribute
     *
     * @param imgPath image path
     * @param customTagAttr image custom attribute
     * @throws IOException
     */
    @Throws(IOException::class)
    @JvmStatic
    fun setImageCustomAttribute(imgPath: String?, customTagAttr: String) {
        // Below API 24 this method does nothing and throws nothing. The comment is always written
        // to TAG_USER_COMMENT, whatever tag a reader later passes to getImageCustomAttribute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val media = getImageExif(imgPath, MetaInfoScene.SCENE_CUSTOM_TAG)
            media?.apply {
                setAttribute(ExifInterface.TAG_USER_COMMENT, customTagAttr)
                // This rewrites the image file in place. Its IOException reaches the caller.
                saveAttributes()
            }
        }
    }

    /**
     * get the image custom attribute
     *
     * @param imgPath image path
     * @param customTag image custom attribute tag
     */
    @JvmStatic
    fun getImageCustomAttribute(imgPath: String?, customTag: String): String? {
        val media = getImageExif(imgPath, MetaInfoScene.SCENE_CUSTOM_TAG)
        return media?.getAttribute(customTag)
    }

    /**
     * query the image meta info
     *
     * @param scene query image  scene
     * @param imagePath image file path
     * @param isContainLocationData  is or not query image location data
     */
    @JvmStatic
    fun getImageMetaInfo(
        imagePath: String?,
        scene: Int,
        isContainLocationData: Boolean = false
    ): ImageMetaInfo {
        // When exif cannot be read, an all-default ImageMetaInfo is returned: zero size, empty
        // createTime and rotation 0.
        val media: ExifInterface? = getImageExif(imagePath, scene)
        return if (media != null) {
            val imageMetaInfo = ImageMetaInfo()
            if (isContainLocationData) {
                // Location is read only when the caller asks for it and the configured switch is
                // on. Otherwise latitude and longitude stay 0f.
                val exifLocationDataOpen = metaInfoConfig?.config()?.exifSwitchOpen ?: false
                if (exifLocationDataOpen) {
                    val latLong = FloatArray(2)
                    // getLatLong fills latLong only on success. On failure the fields keep 0f, and
                    // the log below still prints them.
                    if (media.getLatLong(latLong)) {
                        imageMetaInfo.latitude = latLong[0]
                        imageMetaInfo.longitude = latLong[1]
                    }
                    Log.i(
                        "exif",
                        "reading image location: latitude " + imageMetaInfo.latitude + ", longitude " + imageMetaInfo.longitude
                    )
                }
            }
            imageMetaInfo.width = media.getAttribute(ExifInterface.TAG_IMAGE_WIDTH)?.toInt() ?: 0
            imageMetaInfo.height = media.getAttribute(ExifInterface.TAG_IMAGE_LENGTH)?.toInt() ?: 0
            // A missing datetime becomes "" here, whereas VideoMetaInfo.createTime is null when
            // missing.
            imageMetaInfo.createTime = media.getAttribute(ExifInterface.TAG_DATETIME) ?: ""
            // A missing orientation tag defaults to ORIENTATION_NORMAL, which maps to 0.
            imageMetaInfo.rotateDegree = getImageRotateDegreeFromOrientation(
                media.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
            )
            imageMetaInfo
        } else {
            ImageMetaInfo()
        }
    }

    /**
     * get the image rotate degree
     *
     * @param scene query image  scene
     * @param imagePath image file path
     */
    @JvmStatic
    fun getImageRotateDegree(imagePath: String?, scene: Int): Int {
        val media: ExifInterface? = getImageExif(imagePath, scene)
        return media?.let {
            getImageRotateDegreeFromOrientation(
                media.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
            )
        } ?: 0
    }

    /**
     * get the video  mime type string
     *
     * @param scene query video  scene
     * @param videoPath video file path
     */
    @JvmStatic
    fun getVideoMimeType(videoPath: String?, scene: Int): String? {
        val retriever = getVideoMetadataRetriever(videoPath, scene)
        val mimeType = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
        // Release failures are only printed, so the value already extracted is still returned.
        try {
            retriever.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mimeType
    }

    /**
     * get the video create time
     *
     * @param scene query video  scene
     * @param videoPath video file path
     */
    @JvmStatic
    fun getVideoCreateTime(videoPath: String?, scene: Int): String? {
        val retriever = getVideoMetadataRetriever(videoPath, scene)
        var createTime = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DATE)
        try {
            retriever.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return createTime
    }

    /**
     * get the video location data
     *
     * @param scene query video  scene
     * @param videoPath video file path
     * @return [latitude, longitude]
     */
    @JvmStatic
    fun getVideoLocationData(videoPath: String?, scene: Int): DoubleArray {
        // [0.0, 0.0] is returned when the switch is off, when there is no location tag, and when
        // parsing fails. Callers cannot tell these cases from a real fix at 0,0.
        val latLong = doubleArrayOf(0.0, 0.0)
        var latitude: String?
        var longitude: String?
        val exifLocationDataOpen = metaInfoConfig?.config()?.exifSwitchOpen ?: false
        if (!exifLocationDataOpen) {
            return latLong
        }
        val retriever = getVideoMetadataRetriever(videoPath, scene)
        // the location string is in ISO 6709 format
        val sLocation =
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_LOCATION)
        // If neither sign is found, the index is -1 and substring throws. Any parse exception is
        // caught here, so the result stays [0.0, 0.0].
        try {
            if (null != sLocation) {
                // The last '-' is tried first because a negative longitude's sign is the last '-'
                // in the string. Only if there is none after the latitude sign does the last '+'
                // mark where the longitude starts. For "+37.5090-122.2654/" this gives index 8.
                var dotIndex = sLocation.lastIndexOf('-')
                if (dotIndex <= 0) {
                    dotIndex = sLocation.lastIndexOf('+')
                }
                latitude = sLocation.substring(0, dotIndex)
                // The final character of the string is dropped. In the example above this turns
                // substring(8, 17) into "-122.2654".
                longitude = sLocation.substring(dotIndex, sLocation.length - 1)
                latLong[0] = latitude.toDouble()
                latLong[1] = longitude.toDouble()
                Log.i(
                    "exif",
                    "reading video location: latitude " + latLong[0] + ", longitude " + latLong[1]
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                retriever.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return latLong
    }

    /**
     * get the video view size
     *
     * @param scene query video  scene
     * @return VideoViewWH [width, height]
     */
    @JvmStatic
    fun getVideoViewSize(videoPath: String?, scene: Int): IntArray {
        val videoViewWH = intArrayOf(0, 0)
        val retriever = getVideoMetadataRetriever(videoPath, scene)
        // Width and height are parsed one after another inside one try. If the height fails to
        // parse after width "1920", the result is [1920, 0].
        try {
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.apply {
                videoViewWH[0] = toInt()
            }
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.apply {
                videoViewWH[1] = toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                retriever.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return videoViewWH
    }

    /**
     * get the video duration
     *
     * @param scene query video  scene
     * @param videoPath video file path
     */
    @JvmStatic
    fun getVideoDuration(videoPath: String?, scene: Int): Int {
        val retriever = getVideoMetadataRetriever(videoPath, scene)
        val duration =
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toInt() ?: 0
        try {
            retriever.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return duration
    }

    /**
     * the get video custom meta data
     *
     * @param scene query video  scene
     * @param videoPath video file path
     * @param customMetaKey the video custom meta key
     * @return the value is the custom meta key correspond value
     */
    @JvmStatic
    fun getVideoCustomMetaDataValue(
        videoPath: String?,
        customMetaKey: String?,
        scene: Int
    ): String? {
        // A null or empty key returns null before the callback fires. Only this query goes through
        // the DALRIVIO service alone, with no MediaMetadataRetriever fallback. It returns null if no
        // service is set or the key is absent.
        customMetaKey?.apply {
            if (customMetaKey.isEmpty()) {
                return null
            }
            metaInfoQueryCallback?.queryVideoMetaInfo(videoPath, scene)
            dalrivioQueryMetaInfoService?.queryCustomMetaInfo(videoPath)?.apply {
                return this[customMetaKey]
            }
        }
        return null
    }

    /**
     * query the video meta info
     *
     * @param scene query video  scene
     * @param videoPath video file path
     * @param isContainLocationData  is or not query video location data
     */
    @JvmStatic
    fun getVideoMetaDataInfo(
        videoPath: String?,
        scene: Int,
        isContainLocationData: Boolean = false
    ): VideoMetaInfo {
        val dalrivioVideoMetaInfo =
            dalrivioQueryMetaInfoService?.queryMetaInfo(videoPath = videoPath)
        // A non-null DALRIVIO result is returned as-is. On that path the query callback is not fired
        // and isContainLocationData is ignored, so location is not gated by the exif switch.
        dalrivioVideoMetaInfo?.apply {
            return this
        } ?: kotlin.run {
            var latitude: String?
            var longitude: String?
            val videoMetadata = getVideoMetadataRetriever(videoPath, scene)
            val videoMetaInfo = VideoMetaInfo()
            videoMetaInfo.createTime =
                videoMetadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DATE)
            videoMetaInfo.duration =
                videoMetadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    ?.toInt() ?: 0
            videoMetaInfo.mimeType =
                videoMetadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
            videoMetaInfo.width =
                videoMetadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                    ?.toInt() ?: 0
            videoMetaInfo.height =
                videoMetadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                    ?.toInt() ?: 0
            videoMetaInfo.bitrate =
                videoMetadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
                    ?.toInt() ?: 0
            videoMetaInfo.rotateDegree =
                videoMetadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                    ?.toInt() ?: 0
            // only get location data when you need
            if (isContainLocationData) {
                val exifLocationDataOpen = metaInfoConfig?.config()?.exifSwitchOpen ?: false
                if (exifLocationDataOpen) {
                    // the location string is in ISO 6709 format
                    val sLocation =
                        videoMetadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_LOCATION)
                    // Location parse failures are caught here and leave latitude and longitude at
                    // 0f. The other fields already read are still returned.
                    try {
                        sLocation?.apply {
                            var dotIndex = sLocation.lastIndexOf('-')
                            if (dotIndex <= 0) {
                                dotIndex = sLocation.lastIndexOf('+')
                            }
                            latitude = sLocation.substring(0, dotIndex)
                            longitude = sLocation.substring(dotIndex, sLocation.length - 1)
                            videoMetaInfo.latitude = latitude?.toFloat() ?: 0f
                            videoMetaInfo.longitude = longitude?.toFloat() ?: 0f
                            Log.i(
                                "exif",
                                "reading video location: latitude " + videoMetaInfo.latitude + ", longitude " + videoMetaInfo.longitude
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // The retriever is released only after every field, including location, has been read
            // from it.
            try {
                videoMetadata.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return videoMetaInfo
        }
    }

    /**
     * query video first frame bitmap
     *
     * @param scene query video  scene
     * @param videoPath video file path
     * @return the video first frame bitmap
     */
    @JvmStatic
    fun getVideoFirstFrame(videoPath: String, scene: Int): Bitmap? {
        // An empty path returns null without opening a retriever or notifying the callback.
        if (!TextUtils.isEmpty(videoPath)) {
            // The image callback fires here, and getVideoMetadataRetriever then fires the video
            // callback. So one call reports the same path and scene twice.
            metaInfoQueryCallback?.apply {
                queryImageMetaInfo(
                    videoPath, scene
                )
            }
            val retriever = getVideoMetadataRetriever(videoPath, scene)
            // OPTION_CLOSEST_SYNC takes the sync frame nearest to time 0 rather than decoding an
            // exact frame. The result may be null.
            val firstFrame = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            try {
                retriever.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return firstFrame
        } else {
            return null
        }
    }

    /**
     * query image exif info
     *
     * @param scene query image  scene
     * @param imgPath image file path
     * @return the image exif info
     */
    private fun getImageExif(imgPath: String?, scene: Int): ExifInterface? {
        // The callback fires before the file is opened, so it is reported even when no
        // ExifInterface comes back.
        metaInfoQueryCallback?.apply { queryImageMetaInfo(imgPath, scene) }
        return FileAdapterUtils.getMediaExifInterfaceAndroidX(imgPath)
    }

    /**
     * getVideoMetadataRetriever
     *
     * @param scene query video  scene
     * @param videoPath video file path
     * @return the video meta data
     */
    private fun getVideoMetadataRetriever(videoPath: String?, scene: Int): MediaMetadataRetriever {
        // Every retriever-based video query reports its path and scene through this callback
        // before the file is opened.
        metaInfoQueryCallback?.apply { queryVideoMetaInfo(videoPath, scene) }
        return FileAdapterUtils.getMediaMetadataRetriever(videoPath)
    }

    /**
     * getImageRotateDegreeFromOrientation
     *
     * @param orientation the exif info orientation
     * @return the image should be rotate degree
     */
    @JvmStatic
    fun getImageRotateDegreeFromOrientation(orientation: Int): Int {
        // Only the three pure rotations map to degrees. Mirrored, transposed and undefined
        // orientations all give 0.
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    }

    /**
     * The ImageMetaInfo contain image location data, image shooting time, image width, image height, image rotateDegree
     *
     * @property longitude image longitude data
     * @property latitude image latitude data
     * @property createTime image shooting time
     * @property rotateDegree image rotateDegree
     * @property width image width
     * @property height image height
     * @constructor crate the image meta info
     */
    data class ImageMetaInfo(
        var longitude: Float = 0f,
        var latitude: Float = 0f,
        var createTime: String = "",
        var rotateDegree: Int = 0,
        var width: Int = 0,
        var height: Int = 0
    )

    /**
     * The VideoMetaInfo contain MetaInfo of video
     *
     * @property duration video duration
     * @property width video width
     * @property height video height
     * @property fps video fps
     * @property codec  video codec
     * @property bitrate video bitrate
     * @property rotateDegree video rotateDegree
     * @property mimeType video mimeType
     * @property createTime video shooting time
     * @property longitude video longitude data
     * @property latitude video latitude data
     * @constructor create the VideoMetaInfo
     */
    data class VideoMetaInfo(
        var mimeType: String? = null,
        var createTime: String? = null,
        var longitude: Float = 0f,
        var latitude: Float = 0f,
        var width: Int = 0,
        var height: Int = 0,
        var duration: Int = 0,
        var fps: Int = 0,
        var bitrate: Int = 0,
        var rotateDegree: Int = 0,
        var maxDuration: Int = 0,
        var codec: Int = 0,
    )
}
