package unnamed;

/** Image sizes for the 3-D Secure SDK's screens. */
public final class ImageUtils {
    private ImageUtils() {
    }

    /** The height that keeps an image's aspect ratio at the given width. */
    public static int scaleHeight(int height, int width, int targetWidth) {
        return Math.round((float) height * targetWidth / width);
    }
}
