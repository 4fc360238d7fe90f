/*
 * Converts YCbCr samples to packed ARGB pixels. writePixel reads Y, Cb and Cr from samples[0..2]
 * and converts them with full-range coefficients. yuvToArgb first rescales Y from an offset of 16,
 * then converts. Both methods clamp each channel to 0..255 and set alpha to opaque. The
 * constructor forwards only the sample layout and image size to the superclass.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

import org.apache.sanselan.ImageReadException;

public class YuvToRgbConverter extends TESystemUtils {
    public YuvToRgbConverter(double[] coefficients, int[] positioning, int[] subsampling, double[] referenceValues, int samples, int[] bitsPerSample, int predictor, int width, int height) {
        super(samples, bitsPerSample, predictor, width, height);
    }

    public int clamp(int value, int min, int max) {
        return Math.min(max, Math.max(min, value));
    }

    public int yuvToArgb(int y, int cb, int cr) {
        double luma = (y - 16.0d) * 1.164d;
        double crOffset = cr - 128.0d;
        double cbOffset = cb - 128.0d;
        int red = clamp((int) ((1.596d * crOffset) + luma), 0, 255);
        int green = clamp((int) ((luma - (crOffset * 0.813d)) - (0.392d * cbOffset)), 0, 255);
        // Blue sits in the low byte, green is shifted 8 and red 16, under an opaque alpha; y=16,
        // cb=cr=128 gives luma 0 and yields 0xff000000, black.
        return clamp((int) (luma + (cbOffset * 2.017d)), 0, 255) | ((red << 16) | 0xff000000 | (green << 8));
    }

    @Override // unnamed.TESystemUtils
    public void writePixel(BufferedImage bufferedImage, int[] samples, int x, int y) throws ImageReadException, IOException {
        int luma = samples[0];
        int cb = samples[1];
        int cr = samples[2];
        double lumaValue = luma;
        double crOffset = cr - 128.0d;
        double cbOffset = cb - 128.0d;
        // -16777216 is 0xff000000, opaque alpha; Y=255 with Cb=Cr=128 gives zero offsets, each
        // channel 255, and packs to 0xffffffff.
        int argb = (-16777216) | (clamp((int) ((1.402d * crOffset) + lumaValue), 0, 255) << 16) | (clamp((int) ((lumaValue - (0.34414d * cbOffset)) - (0.71414d * crOffset)), 0, 255) << 8) | clamp((int) ((1.772d * cbOffset) + lumaValue), 0, 255);
        bufferedImage.setRGB(x, y, argb);
    }
}
