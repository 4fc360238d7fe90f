/*
 * Declares a contract for working with named channels: calls to connect, subscribe, send, resend,
 * clear and unsubscribe, plus nested Listener and Callback interfaces through which an
 * implementation can report events and per-send results back to callers.
 */
package unnamed;

public interface ChannelController {

    public interface Listener {
        void onSubscribed(String channel);

        void onEntry(ChannelEntry entry, String channel);

        void onEntryStatus(ChannelEntry entry, String channel, int status);

        void onPropertyChanged(String key, String value);

        void onConnectionChanged(boolean connected);

        void onUnsubscribed(String channel);

        void onSendRequested(String channel, Callback callback, long timestamp);

        void onJoined(String channel, String token);

        /**
         * Unlike the other Listener methods, this one returns a boolean, so a listener answers per
         * entry instead of only being notified.
         */
        boolean shouldHandle(ChannelEntry entry);

    }

    public interface Callback {
        void onSuccess(ChannelEntry entry);

        void onFailure(ChannelEntry entry, Exception exception);

        void onProgress(ChannelEntry entry);

    }

    void connect();

    void removeListener(Listener listener);

    void subscribe(String channel);

    /**
     * Each send carries its own Callback, separate from the Listeners registered through
     * addListener.
     */
    void send(String channel, int type, long timestamp, int flags, EntryOptions options, Callback callback);

    void join(String channel, String token);

    void setActiveChannel(String channel);

    void setProperty(String key, String value);

    void setEnabled(boolean enabled);

    void unsubscribe(String channel);

    boolean isPending(long id);

    void clear(String channel);

    void disconnect();

    void resend(ChannelEntry entry, String channel, int attempt);

    void addListener(Listener listener);

    boolean isConnected();
}
