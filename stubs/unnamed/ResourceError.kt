package unnamed

/**
 * Stand-in for the video editor SDK's missing ResourceError (outside code, not served by any
 * registry): the failure a DataCallback2 is told about.
 */
open class ResourceError
