package unnamed

/**
 * A capture aspect ratio: the largest output height, its label ("16:9") and height / width.
 */
data class AspectRatio(
    val maxHeight: Int,
    val ratioDesc: String,
    val ratioVal: Float
)
