/*
 * Holds the normal-speed panel's keepTone flag, speed and needDone flag; toString prints all
 * three.
 */
package unnamed

data class NormalSpeedState(val keepTone: Boolean,
                            val speed: Float,
                            val needDone: Boolean) {
    override fun toString(): String {
        return "NormalSpeedState(keepTone=$keepTone, speed=$speed, needDone=$needDone)"
    }
}
