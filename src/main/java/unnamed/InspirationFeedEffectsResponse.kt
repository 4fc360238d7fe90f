/*
 * Adapts a feed response to the BaseResponse contract, whose data is a flat list of effects taken
 * from each feed entry and filled with that entry's author and cover, built lazily and kept in
 * effectList.
 */
package unnamed

data class InspirationFeedEffectsResponse(
    var inspiration_awemes: List<InspirationAweme>? = null,
    var message: String? = null,
    var status_code: Int = 0,
    var has_more: Int = 0,
    private var effectList: ArrayList<InspirationEffect>? = null
) : BaseResponse() {

    override fun getResponseData(): Any = buildEffects()

    // Returns the cached effects, or builds them from the feed entries with author and cover data filled in
    fun buildEffects(): List<InspirationEffect> {
        val existing = effectList
        // An empty cached list counts as missing, so it is rebuilt on each call until some effect
        // is found.
        if (!existing.isNullOrEmpty()) {
            return existing
        }
        // The list is stored before it is filled, so effectList is set even when there are no feed
        // entries.
        return ArrayList<InspirationEffect>().also { effectList = it }.apply {
            inspiration_awemes?.forEach { feed ->
                feed.effectItems?.forEach { detail ->
                    val effect = detail.effect ?: return@forEach
                    effect.setAuthorName(
                        feed.aweme?.author?.name
                    )
                    effect.setAuthorAvatar(
                        feed.aweme?.author?.avatar
                    )
                    // A missing timestamp is stored as 0.
                    effect.setTimestamp(detail.timestamp ?: 0L)
                    effect.setCoverUrls(
                        feed.aweme?.video?.cover?.urlList
                    )
                    add(effect)
                }
            }
        }
    }

    override fun getResponseMessage(): String? = message

    override fun getResponseStatusCode(): Int = status_code
}
