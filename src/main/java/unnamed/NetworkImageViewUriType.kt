/*
 * Singleton VideoProperty key with no value. Its toString gives a fixed label.
 */
package unnamed

object NetworkImageViewUriType : VideoProperty<Unit> {
    override fun toString(): String = "WebSocketExtensionsCapability"
}
