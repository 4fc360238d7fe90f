package unnamed

/**
 * Stand-in for the video editor SDK's missing OnSliderChangeListener (outside code, not served by
 * any registry): the listener of a CircleSeekBar (drag begun, value changing, changed, its label);
 * a panel overrides the events it uses.
 */
interface OnSliderChangeListener {
    fun onBegin(i: Int) {}
    fun onChanged(i: Int)
    fun getShowText(i: Int): String = i.toString()
    fun onChangedFinished(i: Int) {}
}
