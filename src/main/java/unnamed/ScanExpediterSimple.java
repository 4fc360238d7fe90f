/*
 * Fills the inherited image one row at a time. For each of setSpanStyles rows it reads bytesPerRow
 * bytes through getAuthRequestContext and wraps them in a getSelectedPosition reader. It then
 * writes one ARGB value into containerColor_0d7_KjUmaterial3_release_2 for every column below
 * getUnsignedShort.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import org.apache.sanselan.ImageReadException;

public class ScanExpediterSimple extends getPromoCodeListForTakeaway{
    public ScanExpediterSimple(int startOffset, int endOffset, InputStream is, BufferedImage bufferedImage, int rawByteOffset, int rawByteLength, int requiredAlignment, getLayoutInput getLayoutInput, LogEventType logEventType, FilterViewModelpopulateFilterUiStatefeature6list1 iLogger) {
        super(startOffset,endOffset,is,bufferedImage,rawByteOffset,rawByteLength,requiredAlignment,getLayoutInput,logEventType,iLogger);
    }

    @Override
    public void getJSHierarchy() throws ImageReadException, IOException {
        // Row length comes from VEWatermarkParam1 times getUnsignedShort passed through
        // getPercentDownloaded; for example, 3 and 100 give 300 before that call.
        int bytesPerRow = getPercentDownloaded(VEWatermarkParam1 * getUnsignedShort);
        byte[] bytes = null;
        for (int i = 0; i < setSpanStyles; i++) {
            // The previous row's array is passed back in on each pass, and it is null only for the
            // first row.
            bytes = getAuthRequestContext(initRecordTimeStamp, bytesPerRow, bytes, scheduleImpl);

            getSelectedPosition callStack = new getSelectedPosition(bytes,VEWatermarkParam1,delete_NLEAIMatting);

            for(int j = 0; j < getUnsignedShort; j++){

                final int argb = getPercentDownloaded(callStack,j);

                // setRGB takes x before y, so j is the column and i is the row.
                containerColor_0d7_KjUmaterial3_release_2.setRGB(j, i, argb);
            }

        }
    }
}
