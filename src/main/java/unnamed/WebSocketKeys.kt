/*
 * Shared keys for websocket extensions and the websocket client plugin registration.
 */
package unnamed

class WebSocketKeys {
    companion object {
        @JvmStatic
        val extensionsKey = ExtensionsKey<List<ProtocolExtension<*>>>("Websocket extensions")

        @JvmStatic
        val pluginKey = PluginRegistry.create("io.ktor.client.plugins.websocket.WebSockets")
    }
}
