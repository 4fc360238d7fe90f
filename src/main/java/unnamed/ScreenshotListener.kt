/*
 * Extends AnimationType with a read-only ListenerConfig that implementers must supply.
 */
package unnamed

public interface ScreenshotListener : AnimationType {
    public val config: ListenerConfig
}
