package unnamed

/**
 * Stand-in for the video template SDK's missing ComposeInput (outside code, not served by any
 * registry): one clip handed to VideoComposer and, after composing, its output path and outcome.
 */
class ComposeInput(val path: String, val isSuccess: Boolean = false)
