package unnamed

/**
 * An interface to receive a string value using [onValue] as a callback.
 */
public interface ValueCallback {

    /**
     * called by value provider when value is returned.
     *
     * @param value the result as a string.
     */
    public fun onValue(value: String)
}
