package unnamed;

/**
 * Callback notified with the new state as an int.
 */
public interface StateListener {
    void onStateChanged(int state);
}
