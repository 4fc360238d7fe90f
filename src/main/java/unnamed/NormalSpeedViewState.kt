package unnamed

data class NormalSpeedViewState(val keepTone: Boolean,
                                val currentSpeed: Float,
                                val neeDone: Boolean) {
    /**
     * Gives the same text the generated data-class toString would.
     */
    override fun toString(): String {
        return "NormalSpeedViewState(keepTone=$keepTone, currentSpeed=$currentSpeed, neeDone=$neeDone)"
    }
}
