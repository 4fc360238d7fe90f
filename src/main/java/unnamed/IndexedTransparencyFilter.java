/*
 * Sets the alpha byte of palette colors from a per-index transparency table; indices past the
 * table keep their color.
 */
package unnamed;

import java.io.IOException;

import org.apache.sanselan.ImageReadException;

public class IndexedTransparencyFilter extends PixelAlphaFilter {
    int count = 0;

    public IndexedTransparencyFilter(byte[] bytes) {
        super(bytes);
    }

    // Replaces the alpha channel of rgb with the transparency value stored at index.
    @Override
    public int filter(int rgb, int index) throws ImageReadException, IOException {
        // Indices at or past the table length return here, so the check below fails only for
        // negative indices, which reach the exception.
        if (index >= this.transparencyBytes.length) {
            return rgb;
        }
        if (index >= 0 && index <= this.transparencyBytes.length) {
            byte b = this.transparencyBytes[index];
            int current = this.count;
            // count rises once per positive index until it reaches 100.
            if (current < 100 && index > 0) {
                this.count = current + 1;
            }
            // Keeps the low 24 color bits and puts the table byte on top: rgb 0x12345678 with byte
            // 0x80 gives 0x80345678.
            return (0xffffff & rgb) | ((b & 255) << 24);
        }
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("TransparencyFilterIndexedColor index: ");
        stringBuffer.append(index);
        stringBuffer.append(", bytes.length: ");
        stringBuffer.append(this.transparencyBytes.length);
        throw new ImageReadException(stringBuffer.toString());
    }
}
