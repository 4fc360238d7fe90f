/*
 * Classifies a UrlProtocol by name as WebSocket (ws, wss) or secure (https, wss).
 */
package unnamed

internal inline val UrlProtocol.isWebSocketScheme: Boolean
	get() = name == "ws" || name == "wss"

internal inline val UrlProtocol.isSecureScheme: Boolean
	get() = name == "https" || name == "wss"
