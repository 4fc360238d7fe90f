package unnamed

/**
 * Told the speed a clip takes and whether keep-tone holds at it (missing in the tree, written from
 * its caller NormalSpeedViewModel).
 */
interface SpeedChangeListener {
    fun onSpeedChanged(speed: Float, isKeepToneValid: Boolean)
}
