/*
 * Abstract image encoder that reports an image type and data length, writes to an ImageOutput and
 * encodes a BufferedImage to bytes.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

public abstract class ImageEncoder {
    public abstract int getImageType();

    public abstract int getDataLength();

    public abstract void writeTo(ImageOutput target) throws IOException;

    public abstract byte[] encode(BufferedImage image);
}
