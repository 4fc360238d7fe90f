/*
 * Lets an implementer receive a Callback object through setCallback.
 */
package unnamed;

public interface CallbackOwner {
    void setCallback(Callback callback);
}
