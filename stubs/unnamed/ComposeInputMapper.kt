package unnamed

import com.ss.android.ugc.cut_ui.MediaItem

/**
 * Stand-in for the video template SDK's missing ComposeInputMapper (outside code, not served by any
 * registry): turns a picked clip into VideoComposer's input (its file path).
 */
object ComposeInputMapper {
    fun map(mediaItem: MediaItem): ComposeInput = ComposeInput(mediaItem.mediaSrcPath)
}
