/*
 * Mutable holder of a video id with its cover and play address URL lists, exposed as plain Java
 * fields.
 */
package unnamed

class VideoInfo(
    @JvmField var cover_url_list: List<String>? = null,
    @JvmField var playaddr_url_list: List<String>? = null,
    @JvmField var id: String? = null
)
