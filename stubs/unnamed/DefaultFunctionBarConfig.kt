package unnamed

/**
 * Stand-in for the video editor SDK's missing DefaultFunctionBarConfig (outside code, not served by
 * any registry): the function bar's configuration when the host gives none.
 */
open class DefaultFunctionBarConfig
