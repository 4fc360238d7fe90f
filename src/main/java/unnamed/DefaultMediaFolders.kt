/*
 * Builds the default folder entries for media import. Each factory reads a localized title from
 * the context's resources and pairs it with a fixed ID constant. The pair is wrapped in a typed,
 * video or image folder. JvmName makes Java callers see these functions on a class named
 * DefaultMediaFolders.
 */
@file:JvmName("DefaultMediaFolders")

package unnamed

import android.content.Context
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import com.bytedance.creativex.mediaimport.R

const val ALL_VIDEOS_FOLDER_ID = "creativex:DEFAULT_ENTIRE_VIDEO_FOLDER"

const val ALL_FOLDER_ID = "creativex:DEFAULT_ENTIRE_FOLDER"

const val ALL_IMAGES_FOLDER_ID = "creativex:DEFAULT_ENTIRE_IMAGE_FOLDER"

fun allFolder(context: Context, type: LocalMediaCategory.Type): FolderInfo<MediaItem> {
    return TypedFolder(
        context.resources.getString(
            when (type) {
                LocalMediaCategory.Type.ALL -> R.string.tools_media_all_images
                LocalMediaCategory.Type.IMAGE -> R.string.tools_media_all_images
                LocalMediaCategory.Type.VIDEO -> R.string.tools_media_all_videos
            }
        ) to ALL_FOLDER_ID
    )
}

fun videoFolder(context: Context): FolderInfo<MediaItem> {
    return VideoFolder(
        context.resources.getString(R.string.tools_media_all_videos)
            to ALL_VIDEOS_FOLDER_ID
    )
}

fun imageFolder(context: Context): FolderInfo<MediaItem> {
    return ImageFolder(
        context.resources.getString(R.string.tools_media_all_images)
            to ALL_IMAGES_FOLDER_ID
    )
}
