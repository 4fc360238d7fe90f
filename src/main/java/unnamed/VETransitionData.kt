package unnamed

/**
 * Mutable pair of a transition's name and duration, both reassignable after construction.
 */
internal data class VETransitionData(
    var transitionName: String,
    var transitionDuration: Int
)
