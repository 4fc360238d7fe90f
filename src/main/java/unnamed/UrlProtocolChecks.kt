package unnamed

internal inline val UrlProtocol.isWebSocketScheme: Boolean
	get() = scheme == "ws" || scheme == "wss"

/**
 * wss is both a WebSocket and a secure scheme. Matching is case-sensitive.
 */
internal inline val UrlProtocol.isSecureScheme: Boolean
	get() = scheme == "https" || scheme == "wss"
