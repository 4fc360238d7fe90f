package unnamed

import android.provider.MediaStore.Images
import android.provider.MediaStore.Video

/**
 * Columns read from MediaStore for the newest gallery item: the id and date added, and for images
 * the file path as well.
 */
object MediaProjections {
    @JvmField
    val IMAGE_PROJECTION = arrayOf(Images.Media._ID, Images.Media.DATE_ADDED, Images.Media.DATA)

    @JvmField
    val VIDEO_PROJECTION = arrayOf(Video.Media._ID, Video.Media.DATE_ADDED)
}
