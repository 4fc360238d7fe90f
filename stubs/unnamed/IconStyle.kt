package unnamed

/**
 * Stand-in for the video editor SDK's missing IconStyle (outside code, not served by any registry):
 * whether a resource list entry shows its icon, the icon's size (dp) and its selection colour.
 */
class IconStyle(val isEnable: Boolean, val iconWidth: Int, val iconHeight: Int, val selectorColor: Int)
