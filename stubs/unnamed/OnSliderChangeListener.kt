package unnamed

/**
 * Stand-in for the video editor SDK's missing OnSliderChangeListener (outside code, not served by
 * any registry): the listener of a CircleSeekBar (value changing, changed, its label).
 */
interface OnSliderChangeListener {
    fun onChanged(i: Int)
    fun getShowText(i: Int): String
    fun onChangedFinished(i: Int)
}
