package unnamed;

/**
 * Callbacks for a loading indicator being shown and being dismissed.
 */
public interface LoadingListener {
    void onLoadingDissmiss();

    void onLoadingShowing();
}
