/*
 * Maps a media item to a MediaInput with its source: "photo" gets 0, every other type 1.
 */
@file:JvmName("MediaTypeMap")

package unnamed

import com.ss.android.ugc.cut_ui.MediaItem

fun getAuthRequestContext(item: MediaItem): MediaInput {
    return when (item.type) {
        "photo" ->  MediaInput(item.source,0)
        "video" -> MediaInput(item.source,1)
        else -> MediaInput(item.source,1)
    }
}
