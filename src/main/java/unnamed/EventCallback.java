package unnamed;

/**
 * Implementations receive each event through onEvent, plus a separate onFinished call.
 */
public interface EventCallback {
    void onEvent(EventData eventData);

    void onFinished();
}
