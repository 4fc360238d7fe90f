/*
 * Decodes strip-organised image data into a BufferedImage. writeImage decompresses each strip in
 * turn and hands its bytes to writeStrip, which reads samples bit by bit and passes each pixel to
 * the inherited pixel interpreter. row and column live in fields, so position carries over from
 * one strip to the next.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.apache.sanselan.ImageReadException;

public final class StripImageWriter extends ImageDataReader
{
    private final int width;
    private final int height;
    private final int stripLength;
    private final int rowsPerStrip;
    private final int bitsPerSample;
    private final ImageData.Strips layout;
    /**
     * Pixel position shared across strips. A strip that ends mid-row lets the next strip continue
     * the same row.
     */
    private int row = 0;
    private int column = 0;
    
    public StripImageWriter(final PixelInterpreter globalArgument, final int bitsPerSample, final int[] array, final int n, final int n2, final int width, final int height, final int stripLength, final int rowsPerStrip, final ImageData.Strips layout) {
        super(globalArgument, array, n, n2);
        this.bitsPerSample = bitsPerSample;
        this.width = width;
        this.height = height;
        this.stripLength = stripLength;
        this.rowsPerStrip = rowsPerStrip;
        this.layout = layout;
    }
    
    private void writeStrip(final BufferedImage bufferedImage, final byte[] buf, final int n) throws ImageReadException, IOException {
        final BitInputStream bitStream = new BitInputStream(new ByteArrayInputStream(buf));
        int i = 0;
        while (i < n) {
            final int[] samples = this.readSamples(bitStream);
            // Samples are read even for positions outside the image, so the bit stream still
            // advances past them. Only in-range pixels are drawn.
            if (this.column < this.width && this.row < this.height) {
                pixelInterpreter.interpretPixel(bufferedImage, this.processSamples(samples, this.column), this.column, this.row);
            }
            ++this.column;
            // At each row end the column wraps to 0 and the bit stream's cache is flushed. Once
            // row reaches height, the rest of the strip is ignored.
            if (this.column >= this.width) {
                this.column = 0;
                ++this.row;
                bitStream.flushCache();
                if (this.row >= this.height) {
                    return;
                }
            }
            ++i;
        }
    }
    
    @Override
    public void writeImage(final BufferedImage bufferedImage) throws ImageReadException, IOException {
        for (int i = 0; i < this.layout.strips.length; ++i) {
            // Pixels in strip i: the last strip may hold fewer rows. Example: height 10 and
            // rowsPerStrip 4 give strip 2 min(10-8, 4) = 2 rows, times width.
            final int min = Math.min(this.height - i * this.rowsPerStrip, this.rowsPerStrip) * this.width;
            // The expected byte count rounds bits up to whole bytes. Example: 10 pixels at 3 bits
            // is 30 bits, and (30+7)/8 = 4 bytes.
            this.writeStrip(bufferedImage, this.decompress(this.layout.strips[i].data, this.stripLength, (min * this.bitsPerSample + 7) / 8), min);
        }
    }
}
