package unnamed

/**
 * Stand-in for the video editor SDK's missing LabelConfig (outside code, not served by any
 * registry): whether a resource list entry shows its label.
 */
class LabelConfig(val enable: Boolean)
