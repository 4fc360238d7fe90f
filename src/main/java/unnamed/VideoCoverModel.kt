package unnamed

/**
 * The video cover rows of VideoCoverAdapter (handed to ItemVideoCoverBinding's item variable). The adapter
 * joins the non-empty title and subtitle into the row's cover text and compares rows by equality.
 */
class VideoCoverModel private constructor() {
    data class VideoCover(val title: String?, val subtitle: String?)
}
