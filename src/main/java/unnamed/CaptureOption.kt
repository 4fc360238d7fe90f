package unnamed

/**
 * One choice of a video-capture setting (timer, zoom or duration): categoryId is the setting it
 * belongs to, data its value, imgSeleted/imgNormal the icons shown when it is or is not chosen.
 */
data class CaptureOption(
    val categoryId: Int,
    val data: Int,
    val imgSeleted: Int,
    val imgNormal: Int,
)
