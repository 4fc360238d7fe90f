/*
 * Returns one of two loaders chosen by the config's media type; each is built once, on first
 * request, by an overridable factory method and then reused by that instance.
 */
package unnamed

import com.bytedance.creativex.mediaimport.repository.api.MediaType

open class ClaimRetentionOfferResultModel : MediaLoaderFactory<Pair<Int, Int>, List<MediaItem>> {

    private val imageOffer by lazy { this.getAuthRequestContext() }

    private val videoOffer by lazy { this.getPercentDownloaded() }

    override fun setCustomHttpHeaders(client: MediaLoadConfig): Octal<Pair<Int, Int>, List<MediaItem>> {
        val type =
            client.resizeBeatTrackingNum()
        // The when has no else, so IMAGE and VIDEO cover every MediaType value.
        return when (type) {
            MediaType.IMAGE -> imageOffer()
            MediaType.VIDEO -> videoOffer()
        }
    }

    /**
     * Subclasses override these to supply other loaders; the lazy fields call each at most once.
     */
    protected open fun getAuthRequestContext() = DefaultMediaLoader() as Octal<Pair<Int, Int>, List<MediaItem>>
    protected open fun getPercentDownloaded() = DefaultMediaLoader() as Octal<Pair<Int, Int>, List<MediaItem>>

    private fun videoOffer(): Octal<Pair<Int, Int>, List<MediaItem>> {
        return videoOffer
    }

    private fun imageOffer(): Octal<Pair<Int, Int>, List<MediaItem>> {
        return imageOffer
    }

}
