package unnamed

/**
 * Stand-in for the video editor SDK's missing PlaceholderConfig (outside code, not served by any
 * registry): a resource list entry's size (dp) and the drawable it shows until its cover loads.
 */
class PlaceholderConfig(val itemWidth: Int, val itemHeight: Int, val placeholderHolderRes: Int)
