package unnamed;

/**
 * Result listener interface.
 *
 */
public interface ResultListener {

    /**
     * Invoked with a result.
     *
     * @param status         status of result
     * @param result         the result
     * @param resultCallback the result callback
     */
    void onResult(boolean status, String result, ResultCallback resultCallback);
}
