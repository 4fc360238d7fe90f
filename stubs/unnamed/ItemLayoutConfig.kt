package unnamed

/**
 * Stand-in for the video editor SDK's missing ItemLayoutConfig (outside code, not served by any
 * registry): the largest size (dp) of a resource list entry's text.
 */
class ItemLayoutConfig(val maxTextWidth: Int, val maxTextHeight: Int)
