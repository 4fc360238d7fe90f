/*
 * Implements ISO 7816-4 style block padding: addPadding writes a 0x80 marker followed by zeros to
 * the end of the block, and padCount scans back from the end to find that marker.
 */
package unnamed;

import java.security.SecureRandom;

import org.spongycastle.crypto.InvalidCipherTextException;

public class Iso7816Padding implements BlockPadding {
    
    @Override
    public void init(SecureRandom random) {
    }
    
    @Override
    public int addPadding(byte[] in, int inOff) {
        int added = in.length;
        in[inOff] = (byte) 0x80;
        for (int i = inOff + 1; i < in.length; i++) {
            in[i] = 0;
        }
        // Example: a 16-byte block with inOff 10 gets 0x80 at index 10, zeros at 11 to 15, and
        // returns 6.
        return added - inOff;
    }
    
    @Override
    public int padCount(byte[] in) throws InvalidCipherTextException {
        int i = in.length - 1;
        while (i > 0 && in[i] == 0) {
            i--;
        }
        if (in[i] == (byte) 0x80) {
            return in.length - i;
        }
        throw new InvalidCipherTextException("pad block corrupted");
    }
}
