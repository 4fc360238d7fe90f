/*
 * Makes one sample value fully transparent: the constructor reads the transparent color from the
 * chunk bytes, and mapValue compares each sample to it.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.apache.sanselan.ImageReadException;

public class PngTransparentColorFilter extends TransparencyFilter {
    private final int transparentColor;

    public PngTransparentColorFilter(final byte[] bytes)
            throws ImageReadException, IOException {
        super(bytes);

        transparentColor = readInt(
                "transparent_color",
                new ByteArrayInputStream(bytes),
                "tRNS: Missing transparent_color");
    }

    @Override
    public int mapValue(int value, int sample) throws
        ImageReadException, IOException {
        // Matching is on the sample, not on value; a match yields zero for every channel, alpha
        // included, whatever value held.
        if (sample == transparentColor) {
            return 0x00000000;
        }
        return value;
    }

}
