package unnamed;

import java.awt.image.BufferedImage;

public class BufferedImageFactory implements ImageAllocator {
    /**
     * Create a BufferedImage with a color scheme that supports transparency or not.
     */
    @Override
    public BufferedImage createImage(int w, int h, boolean hasAlpha) {
        // With alpha, TYPE_INT_ARGB keeps a per-pixel alpha channel. Without it, TYPE_INT_RGB
        // stores opaque color.
        if (hasAlpha) {
            return new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        }
        return new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
    }

    /**
     * Create a BufferedImage that only has transparency if requested,
     * otherwise a gray-scale one rather than full RGB.
     */
    @Override
    public BufferedImage createTemporaryImage(int w, int h, boolean transparent) {
        if (transparent) {
            return new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        }
        // Non-transparent temporary images are single-channel 8-bit gray, so any color drawn into
        // them is lost.
        return new BufferedImage(w, h, BufferedImage.TYPE_BYTE_GRAY);
    }
}
