package unnamed;

import java.awt.image.BufferedImage;

/**
 * Creates images, optionally with an alpha channel.
 */
public class DefaultImageFactory implements ImageFactory {
    /**
     * create an image whether it can be translucent
     * @param width Image width
     * @param height Image height
     * @param isTransparent Is transparent
     * @return Image object
     */
    @Override
    public BufferedImage createImage(int width, int height, boolean isTransparent) {
        // ARGB keeps per-pixel alpha. RGB has no alpha channel, so every pixel comes out opaque.
        if (isTransparent) {
            return new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        } else {
            return new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        }
    }

    @Override
    public BufferedImage createBufferedImage(int width, int height, boolean transparency) {
        // Delegates, so both methods always return the same image type. BufferedImage rejects a
        // width or height of zero or less.
        return createImage(width, height, transparency);
    }
}
