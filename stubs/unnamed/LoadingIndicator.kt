package unnamed

/**
 * Stand-in for the media import SDK's missing LoadingIndicator (outside code, not served by any
 * registry; written from unnamed.StringsDelegate): a media panel's loading indicator; nothing calls
 * a member of it.
 */
interface LoadingIndicator
