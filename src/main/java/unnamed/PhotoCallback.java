/*
 * Callbacks for photo list state: empty, refreshing, loading and error flags, plus scroll deltas.
 */
package unnamed;

public interface PhotoCallback {
    void onEmptyChanged(boolean empty);

    void onRefreshChanged(boolean refresh);

    void onLoadingChanged(boolean loading);

    void onScrolled(int dx, int dy);

    void onErrorChanged(boolean error);
}
