/*
 * Outcome of a speed choice: either cancelled, or a selected speed value.
 */
package unnamed

sealed class SpeedAction {
    object Cancelled : SpeedAction()
    data class SpeedSelected(val speed: Float) : SpeedAction()
}
