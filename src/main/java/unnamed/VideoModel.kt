/*
 * Wraps an optional play address, which toString labels play_addr.
 */
package unnamed

data class VideoModel(
    var playAddr: UrlModel? = null,
)
{
    override fun toString(): String
    {
        return "VideoModel(play_addr=$playAddr)"
    }
}
