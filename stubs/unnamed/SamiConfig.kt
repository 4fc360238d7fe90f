package unnamed

/**
 * Stand-in for the video editor SDK's missing SamiConfig (outside code, not served by any registry):
 * whether a resource list takes entries that need the effect engine's Sami and algorithm support.
 */
class SamiConfig(val supportSami: Boolean, val supportAlgorithm: Boolean)
