/*
 * Declares a phased definition whose three phase keys, Before, State and After, go to the
 * superclass constructor in that order, with a development-mode flag that defaults to off.
 */
package unnamed

class BeforeStateAfterDefinition(
    private val developmentMode: Boolean = false
) : PhasedDefinition<PhaseInput, Unit>(
    before,
    state,
    after
) {
    override fun isDevelopmentMode(): Boolean {
        return developmentMode
    }

    companion object {
        val before = PhaseKey("Before")
        val state = PhaseKey("State")
        val after = PhaseKey("After")
    }
}
