package unnamed;

public interface StateListener {
    /**
     * Called with the current state as a plain int code.
     */
    void onStateChanged(int currentState);
}
