/*
 * Holds an image's metadata, palette bytes and raw pixel data for subclasses that decode the
 * pixels into a BufferedImage through decode. The data array is also wrapped in a stream for
 * sequential reading, and argbAt turns a palette index into an opaque ARGB color.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.apache.sanselan.ImageReadException;

public abstract class AbstractImageReader {

    public abstract void decode(BufferedImage dst) throws ImageReadException, IOException;

    public final ImageInfo info;
    public final byte[] palette;
    public final byte[] data;
    protected final BinaryParser order;
    protected final ByteArrayInputStream input;

    public AbstractImageReader(ImageInfo info, byte[] palette, byte[] data) {
        this.info = info;
        this.palette = palette;
        this.data = data;
        // 73 is the byte-order marker 'I'
        this.order = new BinaryParser(73);
        this.input = new ByteArrayInputStream(data);
    }

    // Palette entries are 4 bytes each, stored as blue, green, red.
    protected int argbAt(int dataIdx) {
        // Index 2 starts at palette byte 8; the fourth byte of each entry is never read.
        int colIdx = dataIdx * 4;
        byte bb = this.palette[colIdx++];
        byte bg = this.palette[colIdx++];
        byte br = this.palette[colIdx];
        // Alpha is always 0xFF, so every palette color is opaque; the 0xFF masks stop bytes above
        // 127 from sign-extending into other channels.
        return 0xFF000000 | (br & 0xFF) << 16 | (bg & 0xFF) << 8 | (bb & 0xFF);
    }
}
