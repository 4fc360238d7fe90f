package unnamed

/**
 * Stand-in for the video editor SDK's missing ThumbnailConfig (outside code, not served by any
 * registry): whether a resource list entry shows its thumbnail.
 */
class ThumbnailConfig(val enable: Boolean)
