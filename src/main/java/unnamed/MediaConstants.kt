package unnamed

import android.provider.MediaStore

/**
 * Shared constants for media queries: MediaStore column projections, sort orders, bundle keys and
 * file-name formats. The index fields are derived from the order of PROJECTION_IMAGE, so
 * reordering that array shifts the index values.
 */
object MediaConstants {
    const val FILE_URI_PREFIX = "file://"
    const val CODE_1 = 0x1
    const val CODE_2 = 0x2
    const val CODE_3 = 0x3
    const val CODE_4 = 0x4
    @JvmField
    val CODE_8 = 0x8
    const val CODE_12 = 0xc

    const val KEY_ADAPTER_DATA = "adapterData"
    const val KEY_CAN_SELECT_VIDEO = "canSelectVideo"
    const val KEY_SHOW_ALBUM_BUTTONS = "SHOW_ALBUM_BUTTONS"
    const val KEY_CHECK_MEDIA_DATA_MODIFIED = "check_media_data_modified"
    const val KEY_ONLY_SELECT_VIDEO = "onlySelectVideo"
    const val KEY_GENERAL_ENTRY = "generalEntry"
    const val KEY_GENERAL_ENTRY_HIDE_OTHERS = "generalEntryHideOthers"
    const val KEY_CURRENT_ALBUM_NAME = "currentAlbumName"
    const val KEY_FINISH_IF_TAKE_VIDEO = "FINISH_IF_TAKE_VIDEO"

    /**
     * DATE_ADDED is the "date_added" column, so this sort puts the newest media first.
     */
    const val SORT_DATE_ADDED_DESC = MediaStore.Files.FileColumns.DATE_ADDED + " desc"
    const val SORT_DATE_ADDED_DESC_2 = MediaStore.Files.FileColumns.DATE_ADDED + " desc"

    /**
     * Matches one or more ASCII digits.
     */
    const val REGEX_DIGITS = "[0-9]+"

    /**
     * The cursor's column indexes follow this array's order; DATA appears twice in it.
     */
    @JvmField
    val PROJECTION_IMAGE = arrayOf(
        MediaStore.Images.Media.DISPLAY_NAME,
        MediaStore.Images.Media.DATA,
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.BUCKET_ID,
        MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
        MediaStore.Images.Media.DATE_ADDED,
        MediaStore.Images.Media.DATE_TAKEN,
        MediaStore.Images.Media.DATA
    )

    @JvmField
    val PROJECTION_VIDEO = arrayOf(
        MediaStore.Video.Media._ID,
        MediaStore.Video.Media.DATA,
        MediaStore.Video.Media.DURATION,
        MediaStore.Video.Media.SIZE,
        MediaStore.Video.Media.DISPLAY_NAME,
        MediaStore.Files.FileColumns.DATE_MODIFIED,
        MediaStore.Files.FileColumns.DATE_ADDED,
        MediaStore.Video.Media.DATE_TAKEN,
        MediaStore.Video.Media.BUCKET_ID,
        MediaStore.Video.Media.BUCKET_DISPLAY_NAME
    )
    /**
     * HH is the 24-hour field, so 14:05:09 is written as 140509.
     */
    const val FILE_NAME_PATTERN = "yyyyMMdd_HHmmss"
    /**
     * The %s placeholder is filled by String.format, for example with a timestamp in
     * FILE_NAME_PATTERN.
     */
    const val IMAGE_FILE_NAME_FORMAT = "IMG_%s.jpg"
    /**
     * This value is computed once, when the object is first initialized, and is not re-read if the
     * root directory later changes.
     */
    @JvmField
    val RECORD_TIMESTAMP_DIR: String =  StoragePaths.getRootDir() + "/ExampleApp/"
    /**
     * Evaluates to 0, the position of DISPLAY_NAME in PROJECTION_IMAGE.
     */
    @JvmField
    val DISPLAY_NAME_INDEX = PROJECTION_IMAGE.indexOf(MediaStore.Images.Media.DISPLAY_NAME)
    /**
     * indexOf returns the first match, so this is 1 even though DATA occurs again at position 7.
     */
    @JvmField
    val DATA_INDEX = PROJECTION_IMAGE.indexOf(MediaStore.Images.Media.DATA)
    /**
     * Evaluates to 2; BUCKET_ID_INDEX is 3 and BUCKET_DISPLAY_NAME_INDEX is 4.
     */
    @JvmField
    val ID_INDEX = PROJECTION_IMAGE.indexOf(MediaStore.Images.Media._ID)
    @JvmField
    val BUCKET_ID_INDEX = PROJECTION_IMAGE.indexOf(MediaStore.Images.Media.BUCKET_ID)
    @JvmField
    val BUCKET_DISPLAY_NAME_INDEX =
        PROJECTION_IMAGE.indexOf(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
}
