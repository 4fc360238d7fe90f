// Stand-in for the album SDK's missing MediaGroupUtils: the items of a group in one category.
package unnamed

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory

object MediaGroupUtils {
    fun getItems(group: MediaGroup, type: LocalMediaCategory.Type): List<MediaItem> = when (type) {
        LocalMediaCategory.Type.ALL -> group.allMedia()
        LocalMediaCategory.Type.IMAGE -> group.images()
        LocalMediaCategory.Type.VIDEO -> group.videos()
    }
}
