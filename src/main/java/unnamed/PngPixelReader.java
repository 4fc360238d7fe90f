/*
 * Reads one sample from a packed PNG pixel buffer at a bit depth below 8, exactly 8, or 16, and
 * throws ImageReadException for any other depth. getScaledSample builds on getRawSample to map the
 * raw value into the 0–255 range.
 */
package unnamed;

import java.io.IOException;

import org.apache.sanselan.ImageReadException;

public class PngPixelReader {
    private final byte[] data;
    private final int bytesPerRow;
    private final int bitDepth;

    public PngPixelReader(byte[] data, int bytesPerRow, int bitDepth) {

        this.data = data;
        this.bytesPerRow = bytesPerRow;
        this.bitDepth = bitDepth;
    }

    public int getRawSample(int x, int y) throws ImageReadException, IOException {
        int bitOffset = (x * bytesPerRow);
        int sampleOffset = (y * bitDepth) + bitOffset;
        // Shifting right by 3 turns a bit offset into the index of the byte holding the sample.
        int bytePos = sampleOffset >> 3;

        if (bitDepth == 8)
            return (data[bytePos] & 255);
        else if (bitDepth < 8) {
            // For depth 2 at bit offset 5, shift is 8 - (5 + 2) = 1, so the byte is shifted right
            // once and masked with 3.
            int shift = 8 - ((sampleOffset & 7) + bitDepth);
            int result = ((data[bytePos] & 255) >> shift) & ((1 << bitDepth) - 1);
            return result;
        } else if (bitDepth == 16) {
            // 16-bit samples are big-endian: the high byte comes first.
            return ((data[bytePos] & 255) << 8) | (data[bytePos + 1] & 255);
        } else {
            throw new ImageReadException("PNG: bad BitDepth: " + bitDepth);
        }
    }

    public int getScaledSample(int x, int y) throws ImageReadException, IOException {
        int t = getRawSample(x, y);
        int shift = (8 - bitDepth);

        // Depth 2 gives shift 6, so 3 becomes 192; depth 16 gives shift -8, which keeps only the
        // high byte.
        if (shift > 0)
            t = t << shift;
        else if (shift < 0)
            t = t >> (-shift);

        return t & 0xff;
    }
}
