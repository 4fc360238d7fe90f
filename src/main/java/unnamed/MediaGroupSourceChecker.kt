/*
 * Decides whether items in a material group share one source, using MaterialGroupRegistry to find
 * the group's item indexes. Both checks count any video in the group as a mismatch and ignore
 * empty sources and the moved item's own source. They return false only when two different
 * remaining sources appear. isGroupedAndSameSource adds the group and usage-count conditions on
 * top of checkSameSource.
 */
package unnamed

import com.ss.android.ugc.cut_ui.MediaItem

import java.util.ArrayList

object MediaGroupSourceChecker {
    /**
     * 返回组内的id是否有使用同一个素材的。是的话返回true，否则返回false
     */
    fun checkSameSourceInGroup(
        clickId: Int,
        movedItem: TimelineItem,
        itemList: ArrayList<MediaItem>
    ): Boolean {
        var isSameSource = true
        // The group comes from the clicked item, while sources are compared against movedItem's
        // source; a group the registry doesn't know yields true.
        MaterialGroupRegistry.getItemIndexes(itemList[clickId].materialId)?.let {
            var sSource = ""
            for (index in it) {
                if (itemList[index].type == "video") return false
                val source = itemList[index].source
                // Example: moved source a with group sources a, b, b gives true; group sources b,
                // c gives false.
                if (source != "" && source != movedItem.source) {
                    if (sSource == "") {
                        sSource = source
                    } else if (sSource != source) isSameSource = false
                }
            }
        }
        return isSameSource
    }
    /**
     * 返回时间轴的组内素材是否有使用同一个素材的。是的话返回true，否则返回false
     */
    fun checkSameSource(
        movedItem: MediaItem,
        itemList: ArrayList<MediaItem>
    ): Boolean {
        var isSameSource = true
        MaterialGroupRegistry.getItemIndexes(movedItem.materialId)?.let {
            var sSource = ""
            for (index in it) {
                if (itemList[index].type == "video") return false
                val source = itemList[index].source
                if (source != "" && source != movedItem.source) {
                    if (sSource == "") {
                        sSource = source
                    } else if (sSource != source) isSameSource = false
                }
            }
        }
        return isSameSource
    }

    /**
     * check if the group'ted and same source element is not a only one.
     */
    fun isGroupedAndSameSource(mediaItems: ArrayList<MediaItem>, index: Int): Boolean =
        mediaItems[index].group != 0 && mediaItems.size > 1 &&
                MaterialGroupRegistry.getUsageCount(mediaItems[index].materialId) > 1 && checkSameSource(
            mediaItems[index], mediaItems
        )
}
