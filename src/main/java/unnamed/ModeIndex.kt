package unnamed

/**
 * Holds a mode and an index, both zero by default; instances compare by identity.
 */
class ModeIndex(val mode: Int = 0, val index: Int = 0)
