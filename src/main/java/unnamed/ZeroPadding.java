/*
 * Block padding that fills the tail of a buffer with zero bytes and counts trailing zeros as
 * padding.
 */
package unnamed;

import java.security.SecureRandom;

public class ZeroPadding implements BlockPadding {
    @Override // unnamed.BlockPadding
    public int addPadding(byte[] bytes, int offset) {
        // Returns how many bytes were filled; an offset equal to the length adds none.
        int bytesAdded = bytes.length - offset;
        for (int i = offset; i < bytes.length; i++) {
            bytes[i] = 0;
        }
        return bytesAdded;
    }

    @Override // unnamed.BlockPadding
    public int padCount(byte[] bytes) {
        int pos = bytes.length;
        // Counts every trailing zero byte, so {5, 0, 0} yields 2.
        while (pos > 0 && bytes[pos - 1] == 0) {
            pos--;
        }
        return bytes.length - pos;
    }

    @Override // unnamed.BlockPadding
    public void init(SecureRandom secureRandom) {
    }
}
