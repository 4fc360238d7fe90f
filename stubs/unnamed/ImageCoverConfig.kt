package unnamed

/**
 * Stand-in for the video editor SDK's missing ImageCoverConfig (outside code): size (dp), corner
 * radius and placeholder/error drawables of a resource list entry's cover image.
 */
class ImageCoverConfig(
    val width: Int,
    val height: Int,
    val cornerRadius: Int,
    val defaultDrawable: Int,
    val errorDrawable: Int
)
