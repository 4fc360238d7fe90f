package unnamed;

/** Adapts the host's initialization listener for the service (nothing of it is called yet). */
public final class ListenerAdapter {
    private ListenerAdapter() {
    }

    public static ProgressListener wrap(ProgressListener listener) {
        return listener;
    }
}
