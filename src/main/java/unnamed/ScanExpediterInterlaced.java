/*
 * Decodes an interlaced image in seven passes, each covering a grid of pixels given by the start
 * and step tables. For each pass it walks rows from the pass's start row by its row step, reads
 * one row sized for the pixels that pass holds in that row, and writes each pixel into the image
 * at its true position. The row buffer restarts as null for each pass, so the first row of every
 * pass is read with no previous row.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import org.apache.sanselan.ImageReadException;

public class ScanExpediterInterlaced extends getPromoCodeListForTakeaway {
    /**
     * Starting row of passes 1 to 7, indexed by pass minus one.
     */
    public static final int[] SubSequence = new int[]{0, 0, 4, 0, 2, 0, 1};
    /**
     * Starting column of each pass.
     */
    public static final int[] getCallingPid = new int[]{0, 4, 0, 2, 0, 1, 0};
    /**
     * Row step of each pass.
     */
    public static final int[] getMaxSymbol = new int[]{8, 8, 8, 4, 4, 2, 2};
    /**
     * Column step of each pass, also used to count the pixels in a pass's row.
     */
    public static final int[] getSupportButtonTintMode = new int[]{8, 8, 4, 4, 2, 2, 1};
    public static final int[] isLayoutRequested = new int[]{8, 8, 4, 4, 2, 2, 1};
    public static final int[] PrepareContext = new int[]{8, 4, 4, 2, 2, 1, 1};

    public ScanExpediterInterlaced(int width, int height, InputStream stream, BufferedImage image, int colorType, int bitDepth, int bitsPerPixel, getLayoutInput layoutInput, LogEventType eventType, FilterViewModelpopulateFilterUiStatefeature6list1 filterState) {
        super(width, height, stream, image, colorType, bitDepth, bitsPerPixel, layoutInput, eventType, filterState);
    }

    /**
     * Sets one pixel at (x, y); its colour comes from the row's position reader and the pixel's
     * index within that row.
     */
    private void getPercentDownloaded(int x, int y, BufferedImage image, getSelectedPosition position, int sampleDepth, int pixelIndex, getLayoutInput layoutInput, LogEventType eventType) throws ImageReadException, IOException {
        image.setRGB(x, y, this.getPercentDownloaded(position, pixelIndex));
    }

    // Seven passes, each with its own starting row/column and row/column step.
    @Override
    public void getJSHierarchy() throws ImageReadException, IOException {
        for(int pass = 1; pass <= 7; ++pass) {
            int row = SubSequence[pass - 1];

            byte[] rowBytes;
            int column;
            getSelectedPosition position;
            for(rowBytes = null; row < this.setSpanStyles; row += getMaxSymbol[pass - 1]) {
                column = getCallingPid[pass - 1];
                // Skips rows when the pass starts past the image width; with width 1, passes
                // starting at column 4, 2 or 1 read nothing.
                if (column < getUnsignedShort) {
                    // Index of the last pixel this pass holds in a row: width 10, start column 4
                    // and step 8 give (10-4-1)/8 = 0, so one pixel at column 4.
                    int lastPixel = (getUnsignedShort - getCallingPid[pass - 1] - 1) / getSupportButtonTintMode[pass - 1];
                    int rowBits = VEWatermarkParam1 * (lastPixel + 1);
                    int rowLength = this.getPercentDownloaded(rowBits);
                    // Passes the previous row's bytes from the same pass, which are null on that
                    // pass's first row.
                    rowBytes = this.getAuthRequestContext(this.initRecordTimeStamp, rowLength, rowBytes, this.scheduleImpl);
                    position = new getSelectedPosition(rowBytes, VEWatermarkParam1, this.delete_NLEAIMatting);
                    int pixelIndex = 0;

                    while(column < getUnsignedShort) {
                        this.getPercentDownloaded(column, row, this.containerColor_0d7_KjUmaterial3_release_2, position, this.indexOfKeyframe, pixelIndex, this.lookAheadTest, this.getForInit);
                        column += getSupportButtonTintMode[pass - 1];
                        ++pixelIndex;
                    }
                }
            }
        }

    }
}
