package unnamed

/**
 * Starts enabled unless constructed with false, and enabled stays mutable.
 */
class ToggleState(var enabled: Boolean = true)
