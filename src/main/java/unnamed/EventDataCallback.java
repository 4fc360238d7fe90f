/*
 * Callback that is handed EventData values, then told through onFinished when they end.
 */
package unnamed;

public interface EventDataCallback {
    void onEvent(EventData eventData);

    void onFinished();
}
