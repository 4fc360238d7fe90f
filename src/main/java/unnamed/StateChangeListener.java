/*
 * Callback taking a boolean and an int when a state changes.
 */
package unnamed;

public interface StateChangeListener {
    void onStateChanged(boolean z, int i);
}
