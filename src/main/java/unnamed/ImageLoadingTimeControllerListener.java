package unnamed;

/**
 * A one-value result callback: image loaded or not, a loaded model, a rotated photo, a picked
 * condition.
 */
public interface ImageLoadingTimeControllerListener<T> {
    void onCallback(T value);
}
