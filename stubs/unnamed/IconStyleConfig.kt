package unnamed

/**
 * Stand-in for the video editor SDK's missing IconStyleConfig (outside code, not served by any
 * registry): whether a resource list entry shows its state icon, its size (dp) and drawable.
 */
class IconStyleConfig(val enable: Boolean, val iconWidth: Int, val iconHeight: Int, val iconRes: Int)
