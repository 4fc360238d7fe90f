/*
 * Holds an image with one byte per pixel, stored row by row (index = y * width + x), and builds
 * new images from it by cropping with optional subsampling or by rotating in steps of 90 degrees.
 * Each operation allocates a fresh array and wraps it in a new RawImage. The exception is rotate
 * with an unsupported angle, which returns this same instance. The static rotate helpers work on
 * raw arrays and are fed the current width and height by rotate.
 */
package unnamed;

import android.graphics.Rect;

public class RawImage {
    private byte[] data;
    private int width;
    private int height;

    public RawImage(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }

    public byte[] getData() {
        return this.data;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    /**
     * Output size uses integer division, so leftover pixels are dropped: a 100x50 rect with
     * subSample 3 gives a 33x16 result. Each output row reads from one source row and steps
     * subSample bytes per column.
     */
    public RawImage cropAndSubsample(Rect rect, int subSample) {
        int subSampledWidth = rect.width() / subSample;
        int subSampledHeight = rect.height() / subSample;
        int top = rect.top;
        byte[] subSampledData = new byte[subSampledWidth * subSampledHeight];
        int inputOffset;
        int outputOffset;
        int outY;
        if (subSample == 1) {
            // This is where the crop's first row starts in the source; rows are then copied whole
            // because no pixels are skipped.
            outputOffset = top * this.width + rect.left;

            for (outY = 0; outY < subSampledHeight; ++outY) {
                System.arraycopy(this.data, outputOffset, subSampledData, outY * subSampledWidth, subSampledWidth);
                outputOffset += this.width;
            }
        } else {
            // Here outputOffset tracks the source row start and advances subSample source rows per
            // output row.
            outputOffset = top * this.width + rect.left;

            for (outY = 0; outY < subSampledHeight; ++outY) {
                inputOffset = outY * subSampledWidth;
                int outX = 0;
                int inputY = outputOffset;

                // inputY walks along the source row while outIndex walks along the output row.
                for (int outIndex = inputOffset; outX < subSampledWidth; ++outIndex) {
                    subSampledData[outIndex] = this.data[inputY];
                    inputY += subSample;
                    ++outX;
                }

                outputOffset += this.width * subSample;
            }
        }

        return new RawImage(subSampledData, subSampledWidth, subSampledHeight);
    }

    /**
     * 90 and 270 swap width and height. Any other angle returns this unchanged, sharing its array.
     */
    public RawImage rotate(int angle) {
        byte[] rotatedData;
        switch (angle) {
            case 90:
                rotatedData = rotate90(this.data, this.width, this.height);
                return new RawImage(rotatedData, this.height, this.width);
            case 180:
                rotatedData = rotate180(this.data, this.width, this.height);
                return new RawImage(rotatedData, this.width, this.height);
            case 270:
                rotatedData = rotate270(this.data, this.width, this.height);
                return new RawImage(rotatedData, this.height, this.width);
            default:
                return this;
        }
    }

    /**
     * Emits each source column from bottom to top as one output row, a clockwise turn, so the
     * output width is imageHeight.
     */
    public static byte[] rotate90(byte[] data, int imageWidth, int imageHeight) {
        byte[] output = new byte[imageWidth * imageHeight];
        int i = 0;

        for (int output_x = 0; output_x < imageWidth; ++output_x) {
            for (int output_y = imageHeight - 1; output_y >= 0; --output_y) {
                output[i++] = data[output_x + output_y * imageWidth];
            }
        }

        return output;
    }

    /**
     * Reversing the whole pixel array flips both axes at once.
     */
    public static byte[] rotate180(byte[] data, int imageWidth, int imageHeight) {
        int size = imageWidth * imageHeight;
        byte[] output = new byte[size];
        int i = size - 1;

        for (int output_x = 0; output_x < size; ++output_x) {
            output[i--] = data[output_x];
        }

        return output;
    }

    /**
     * Uses the same traversal as rotate90 but fills the output from the end backward, which yields
     * rotate90's result reversed, a 270-degree turn.
     */
    public static byte[] rotate270(byte[] data, int imageWidth, int imageHeight) {
        int size = imageWidth * imageHeight;
        byte[] output = new byte[size];
        int i = size - 1;

        for (int output_x = 0; output_x < imageWidth; ++output_x) {
            for (int output_y = imageHeight - 1; output_y >= 0; --output_y) {
                output[i--] = data[output_x + output_y * imageWidth];
            }
        }

        return output;
    }
}
