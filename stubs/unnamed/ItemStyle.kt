package unnamed

/**
 * Stand-in for the video editor SDK's missing ItemStyle (outside code, not served by any registry):
 * a resource list entry's size and padding (dp) and the line drawn under it when selected or not.
 */
class ItemStyle(
    val itemWidth: Int,
    val itemHeight: Int,
    val padding: Int,
    val bottomFocusSelectedLine: Int,
    val bottomFocusUnselectedLine: Int
)
