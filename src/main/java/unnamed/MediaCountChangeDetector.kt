package unnamed

/**
 * Images and videos can't be mixed; each kind is limited to its own maximum count.
 */
class MediaCountChangeDetector<DATA>(
    private val maxVideoCount: Int,
    private val maxImageCount: Int
) : ChangeDetector<DATA> {

    override suspend fun detect(selected: List<DATA>, images: List<DATA>, videos: List<DATA>): ChangeDetector.Result {
        // Images stay enabled only while no video is picked and fewer than maxImageCount images
        // are; with a maximum of 9, nine images disable them.
        val enableImg = videos.isEmpty() && images.size < maxImageCount

        val enableVideo = images.isEmpty() && videos.size < maxVideoCount

        return ChangeDetector.Result(
            selected.isNotEmpty(),
            enableVideo,
            enableImg
        )
    }
}
