/*
 * Produces uncompressed 24-bit BMP pixel data for the BmpEncoder base class. It reports
 * compression 0 and 24 bits per pixel, and writes no palette.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BmpPixelDataEncoder extends BmpEncoder {
    @Override
    public int getCompression() {
        return 0;
    }

    @Override
    public int getBitsPerPixel() {
        return 24;
    }

    // Rows are written bottom-up as BGR triples, each row padded to a multiple of 4 bytes.
    @Override
    public byte[] encodePixels(BufferedImage bufferedImage) {
        int width = bufferedImage.getWidth();
        int height = bufferedImage.getHeight();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Counts bytes across all rows, not per row. Each row ends on a multiple of 4, so the
        // running total still gives the right padding: width 5 gives 15 bytes plus 1 zero.
        int written = 0;
        for (int y = height - 1; y >= 0; y--) {
            for (int x = 0; x < width; x++) {
                int rgb = bufferedImage.getRGB(x, y);
                // Drops alpha. The bytes are then written as blue, green, red.
                int color = rgb & 16777215;
                byteArrayOutputStream.write(rgb & 255);
                byteArrayOutputStream.write((color >> 8) & 255);
                byteArrayOutputStream.write((color >> 16) & 255);
                written += 3;
            }
            while (written % 4 != 0) {
                byteArrayOutputStream.write(0);
                written++;
            }
        }
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public void writePalette(BmpOutput output) throws IOException {
    }
}
