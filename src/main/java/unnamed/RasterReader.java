/*
 * Fills a BufferedImage's data buffer with samples decoded from a stream. Subclasses supply the
 * per-sample decoding, the format details and the optional endRow and onImageEnd hooks.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.io.IOException;
import java.io.InputStream;

public abstract class RasterReader {

    protected final int width;
    protected final int height;
    protected final boolean topDown;

    public RasterReader(int width, int height, boolean topDown) {
        this.width = width;
        this.height = height;
        this.topDown = topDown;
    }

    public abstract int getBitsPerSample();
    public abstract int getMaxSample();

    public abstract int readSample(InputStream stream) throws IOException;
    public abstract int readSample(SampleInputStream input) throws IOException;

    protected void endRow() {
    }

    public void readPixels(BufferedImage image, InputStream stream) throws IOException {
        DataBuffer buffer = image.getRaster().getDataBuffer();
        int x;
        int y;
        // The top-down branch fills rows from index 0 upward from the raw stream; the other fills
        // rows from the last index downward through the wrapper.
        if (topDown) {
            for (y = 0; y < height; ++y) {
                for (x = 0; x < width; ++x) {
                    int sample = readSample(stream);
                    // Each sample goes to the flat index y * width + x. For example, with a width
                    // of 4, row 2 and column 1 land at element 9.
                    buffer.setElem(y * width + x, sample);
                }
                // This hook runs after every width samples, so a subclass can drop padding or
                // reset per-row state.
                endRow();
            }
        } else {
            // One wrapper is made per call, so state held in it lasts across all rows. The
            // bottom-up branch reads through the SampleInputStream overload of readSample.
            SampleInputStream iis = new SampleInputStream(stream);
            // The first row read lands at index (height - 1) * width, which stores the image
            // bottom row first.
            for (y = height - 1; y >= 0; --y) {
                for (x = 0; x < width; ++x) {
                    int sample = readSample(iis);
                    buffer.setElem(y * width + x, sample);
                }
                endRow();
            }
        }
    }

    public abstract PixelFormatInfo getPixelFormat();

    public abstract int getBlockWidth();

    public abstract String getFormatName();
    public abstract String getCodecName();

    public void onImageEnd() {
    }
}
