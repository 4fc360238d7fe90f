/*
 * Writes single pixels to a BufferedImage by packing the first four pixel values into one int with
 * AVCEncoderStatus.toArgb; the layout arguments go unchanged to TESystemUtils.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

import org.apache.sanselan.ImageReadException;

public class ArgbPixelWriter extends TESystemUtils {
    public ArgbPixelWriter(int width, int[] data, int offset, int length, int pixelStride) {
        super(width, data, offset, length, pixelStride);
    }

    @Override
    public void writePixel(BufferedImage image, int[] pixels, int x, int y) throws ImageReadException, IOException {
        // pixels needs at least four values; fewer throws ArrayIndexOutOfBoundsException.
        image.setRGB(x, y, AVCEncoderStatus.toArgb(pixels[0], pixels[1], pixels[2], pixels[3]));
    }
}
