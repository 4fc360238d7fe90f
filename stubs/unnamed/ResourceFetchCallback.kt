package unnamed

/**
 * Stand-in for the video editor SDK's missing ResourceFetchCallback (outside code, not served by any
 * registry): the callback of IResourceProvider.fetchResource; no caller brought in yet implements it,
 * so it declares nothing.
 */
interface ResourceFetchCallback
