package unnamed

/**
 * Stand-in for the video editor SDK's missing ItemViewConfig (outside code, not served by any
 * registry): a resource list entry's size (dp), selection frame and the drawables it shows until
 * its cover loads, unselected and selected.
 */
class ItemViewConfig(
    val itemWidth: Int,
    val itemHeight: Int,
    val itemSelectorRes: Int,
    val itemPlaceHolder: Int,
    val itemSelectedPlaceHolder: Int
) {
    /** TextStyleFragment's form: a text entry (shown with its name) on its own background. */
    constructor(width: Int, height: Int, padding: Int, backgroundRes: Int, unselectedBackgroundRes: Int, margin: Int, showText: Boolean) :
        this(width, height, 0, unselectedBackgroundRes, backgroundRes)
}
