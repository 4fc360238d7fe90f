/*
 * Listener whose callback receives an updated configuration of type T and returns a boolean.
 */
package unnamed;

public interface ConfigUpdateListener<T> extends TypedListener<T> {
    boolean onConfigUpdated(T config);
}
