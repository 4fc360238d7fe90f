package unnamed

/**
 * Stand-in for the video editor SDK's missing SelectorConfig (outside code, not served by any
 * registry): size (dp) and drawable of the selection frame of a resource list entry.
 */
class SelectorConfig(val selectorWidth: Int, val selectorHeight: Int, val selectorIcon: Int)
