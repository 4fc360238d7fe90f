/*
 * Holds an optional speed, and toString reports it as a SpeedEvent.
 */
package unnamed

data class SimpleChannelFlowKtsimpleChannelFlow1(val speed: Float? = null) {
    override fun toString(): String = "SpeedEvent(speed=$speed)"
}
