/*
 * Writes a BufferedImage as a PPM file, either as binary P6 or as plain-text P3, depending on the
 * raw flag inherited from PnmImageWriter. It writes a header of magic, width, height and maximum
 * value 255, then emits every pixel row by row in RGB order.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

import org.apache.sanselan.ImageWriteException;

public class ContentTooLongException extends PnmImageWriter
{

    public ContentTooLongException(final boolean raw) {
        super(raw);
    }

    @Override
    public void writeImage(final BufferedImage src, final OutputStream os, final Map params)
            throws ImageWriteException, IOException
    {
        os.write(80);
        // Writes '6' for raw binary samples or '3' for decimal text samples.
        os.write(raw ? 54 : 51);
        os.write(32);
        final int width = src.getWidth();
        final int height = src.getHeight();
        os.write(new StringBuffer().append(width).toString().getBytes());
        os.write(32);
        os.write(new StringBuffer().append(height).toString().getBytes());
        os.write(32);
        os.write("255".getBytes());
        os.write(10);
        for (int y = 0; y < height; ++y) {
            for (int x = 0; x < width; ++x) {
                final int argb = src.getRGB(x, y);
                // The alpha byte is dropped, so 0xFF102030 yields red 16, green 32 and blue 48.
                final int red = (argb >> 16) & 0xFF;
                final int green = (argb >> 8) & 0xFF;
                final int blue = argb & 0xFF;
                if (raw) {
                    // In raw mode each channel takes exactly one byte, three per pixel, with no
                    // separators.
                    os.write((byte)red);
                    os.write((byte)green);
                    os.write((byte)blue);
                }
                else {
                    // In plain mode each channel is written as decimal text followed by a space,
                    // for example "16 32 48 ". No newline is written between rows.
                    os.write(new StringBuffer().append(red).toString().getBytes());
                    os.write(32);
                    os.write(new StringBuffer().append(green).toString().getBytes());
                    os.write(32);
                    os.write(new StringBuffer().append(blue).toString().getBytes());
                    os.write(32);
                }
            }
        }
    }
}
