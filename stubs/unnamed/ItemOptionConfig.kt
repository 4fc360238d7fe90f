package unnamed

/**
 * Stand-in for the video editor SDK's missing ItemOptionConfig (outside code, not served by any
 * registry): whether a resource list entry shows its options.
 */
class ItemOptionConfig(val enable: Boolean)
