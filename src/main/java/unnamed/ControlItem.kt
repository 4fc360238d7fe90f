package unnamed

/**
 * One button of the video capture control bar (VideoCaptureViewModel): its icon, its group id
 * (0 flash, 1 camera switch, 2 camera, 3 zoom, 4 duration), whether it is the chosen setting, and
 * what a tap does.
 */
data class ControlItem(
    val icon: Int,
    val group: Int,
    val selected: Boolean = false,
    val onClick: () -> Unit
)

/** The capture fragment's name for the same items (zoomItems pairs, the control-bar list). */
typealias CaptureItem = ControlItem
