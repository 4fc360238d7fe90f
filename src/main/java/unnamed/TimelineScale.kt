package unnamed

/**
 * The timeline's zoom (missing in the tree, written from its caller AudioBeatsFragmentPanel): a
 * scale is pixels per microsecond; at zoom 1 one second of audio takes [baseUnit] pixels.
 */
object TimelineScale {
    /** Pixels for one second of the timeline at zoom 1. */
    fun baseUnit(): Int = DisplayUtils.dp2px(50f)

    /** The scale at zoom 1, in pixels per microsecond. */
    fun defaultScale(): Float = baseUnit() / 1_000_000f
}
