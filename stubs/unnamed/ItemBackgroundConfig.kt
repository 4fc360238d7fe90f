package unnamed

/**
 * Stand-in for the video editor SDK's missing ItemBackgroundConfig (outside code, not served by any
 * registry): the background colours of a resource list entry, selected and not.
 */
class ItemBackgroundConfig(val selectedBgColor: Int, val unselectedBgColor: Int)
