/*
 * Hands a raw image byte array to one of three converters, building a fresh converter on every
 * call so the processor itself keeps no state between calls.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.apache.sanselan.ImageReadException;

public class ImageBytesProcessor {

    public byte[] convertFromStream(byte[] imageArray, int imageArrayLength, int work, int maxFileSize) throws IOException {
        // The array is wrapped in an in-memory stream for the converter, with imageArrayLength and
        // maxFileSize going to the constructor and work to the conversion call.
        return new StreamImageConverter(imageArrayLength, maxFileSize)
                .convertStream(new ByteArrayInputStream(imageArray), work);
    }

    public byte[] extractPercent(byte[] imageArray, int imageArrayLength, int work) throws ImageReadException, IOException {
        return new ImageDataConverter().convertImage(imageArray, imageArrayLength);
    }

    public byte[] convertBytes(byte[] imageArray, int imageArrayLength, int work, boolean maxFileSize) throws IOException {
        return new ByteImageConverter(imageArrayLength, work, maxFileSize)
                .convertBytes(imageArray);
    }
}
