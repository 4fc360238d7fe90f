package unnamed

/**
 * Stand-in for the video editor SDK's missing IconConfig (outside code, not served by any
 * registry): size, corner radius (dp) and placeholder of a resource list entry's icon.
 */
class IconConfig(val iconWidth: Int, val iconHeight: Int, val roundRadius: Int, val placeHolder: Int)
