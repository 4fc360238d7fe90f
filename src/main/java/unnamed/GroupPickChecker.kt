package unnamed

import com.ss.android.ugc.cut_ui.MediaItem

/**
 * Whether a photo picked into a grouped slot must be confirmed before it fills the group (written
 * from its caller, GalleryPickerViewModel.pickOne): it must when another slot of the same group
 * already holds a different source.
 */
class GroupPickChecker {
    companion object {
        fun shouldConfirm(position: Int, mediaData: MediaData, list: List<MediaItem>): Boolean {
            val group = list[position].group
            return list.indices.any {
                it != position && list[it].group == group && list[it].source != "" && list[it].source != mediaData.path
            }
        }
    }
}
