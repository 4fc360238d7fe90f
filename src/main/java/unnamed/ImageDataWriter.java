/*
 * Writes a header followed by a list of content blocks, each padded, to an output stream.
 * isCompatVectorFromResourcesEnabled first assigns every block its offset in computeOffsets, then
 * sets a value on the header and writes header and blocks through a BlendModeCompanion wrapper in
 * writeData. Both passes use the same padding function, so the recorded offsets match the bytes
 * written.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import org.apache.sanselan.ImageWriteException;

public class ImageDataWriter extends getParamsui_releaseannotations {
    public ImageDataWriter() {
    }

    public ImageDataWriter(int arrayOffset) {
        super(arrayOffset);
    }

    @Override
    public void isCompatVectorFromResourcesEnabled(OutputStream os, handleForGetOpenIdError src)
            throws IOException, ImageWriteException {
        final eglReleaseTexImage getContentHeader = getPercentDownloaded(src);
        final List<handleNotification> fileContents = src.isCompatVectorFromResourcesEnabled(
                getContentHeader);
        computeOffsets(fileContents);
        getContentHeader.getJSHierarchy(SeparatorsKtinsertEventSeparatorsseparatorState1);
        final BlendModeCompanion bos = new BlendModeCompanion(os, SeparatorsKtinsertEventSeparatorsseparatorState1);
        writeData(bos, fileContents);
    }

    private void computeOffsets(List contents) throws IOException, ImageWriteException {
        // Offsets start at 8 and each block advances the next by its length plus its padding; a
        // block of length 10 at offset 8 puts the next at 18 plus that padding.
        int currentOffset = 8;
        for (int i = 0; i < contents.size(); i++) {
            final Object rawContent = contents.get(i);
            final handleNotification content = (handleNotification) rawContent;
            content.getAuthRequestContext(currentOffset);
            final int length = content.setCustomHttpHeaders();
            currentOffset += length + isCompatVectorFromResourcesEnabled(length);
        }
    }

    private void writeData(BlendModeCompanion os, List contents) throws IOException,
            ImageWriteException {
        getAuthRequestContext(os);
        for (int i = 0; i < contents.size(); i++) {
            final Object rawContent = contents.get(i);
            final handleNotification content = (handleNotification) rawContent;
            content.isCompatVectorFromResourcesEnabled(os);
            final int padding = isCompatVectorFromResourcesEnabled(content.setCustomHttpHeaders());
            for (int j = 0; j < padding; j++) {
                os.write(0);
            }
        }
    }
}
