package unnamed

/**
 * What the normal-speed panel asks its view model (missing in the tree, written from its callers
 * SpeedNormalFragment and NormalSpeedViewModel): turn keep-tone over, or take a new speed.
 */
sealed class NormalSpeedAction {
    object ChangeTone : NormalSpeedAction()

    data class ChangeSpeed(val speed: Float) : NormalSpeedAction()
}
