// Stand-in for the album SDK's missing MediaGroup: one folder/time group of media, all of it and by type
// (MediaGroupLoader fills it; MaterialAndPreviewCombiner reads it).
package unnamed

class MediaGroup(val id: String, val name: String) {
    private val all = ArrayList<MediaItem>()
    private val imageList = ArrayList<MediaItem>()
    private val videoList = ArrayList<MediaItem>()

    fun allMedia(): MutableList<MediaItem> = all

    fun images(): MutableList<MediaItem> = imageList

    fun videos(): MutableList<MediaItem> = videoList

    fun items(): List<MediaItem> = all
}
