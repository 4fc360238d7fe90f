package unnamed

/**
 * Stand-in for the video template SDK's missing ComposeError (outside code, not served by any
 * registry): why VideoComposer failed.
 */
class ComposeError(val code: Int, val message: String)
