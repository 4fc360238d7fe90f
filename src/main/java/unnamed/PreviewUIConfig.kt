/*
 * Groups three preview view configs, each defaulting to a fresh instance; @JvmOverloads lets Java
 * omit trailing ones, and only the icon config can be reassigned.
 */
package unnamed

data class PreviewUIConfig @JvmOverloads constructor(
    val stickerEditViewConfig: StickerEditViewConfig = StickerEditViewConfig(),
    val videoEditViewConfig: VideoEditViewConfig = VideoEditViewConfig(),
    var exitFullScreenIconConfig: ExitFullScreenIconConfig = ExitFullScreenIconConfig()
)
