package unnamed;

/**
 * Hears the end of an ImageLoader request: onSuccess once the image is shown, onError with the
 * failure otherwise.
 */
public interface ImageLoadListener {
    void onSuccess();

    void onError(Exception e);
}
