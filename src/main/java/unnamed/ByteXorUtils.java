package unnamed;

public class ByteXorUtils {

    public static final int SINGLE_BYTE = 1, BLOCK_SIZE = 8;

    /**
     * XORs the first {@code length} bytes of {@code a} into {@code b}.
     */
    public static void xor(int length, byte[] a, byte[] b) {
        // Both arrays need at least length bytes, or ArrayIndexOutOfBoundsException is thrown.
        // Only b changes.
        for (int i = 0; i < length; i++) {
            b[i] ^= a[i];
        }
    }

    /**
     * XORs {@code length} bytes of {@code a} from {@code aOffset} into {@code b} from {@code bOffset}.
     */
    public static void xor(int length, byte[] a, int aOffset, byte[] b, int bOffset) {
        for (int i = 0; i < length; i++) {
            b[bOffset + i] ^= a[aOffset + i];
        }
    }

    /**
     * Writes the XOR of the first {@code length} bytes of {@code a} and {@code b} into {@code dst}.
     */
    public static void xor(int length, byte[] a, byte[] b, byte[] dst){
        // dst may be the same array as a or b, because each byte is read before its slot is
        // written.
        for (int i = 0; i < length; i++) {
            dst[i] = (byte) (a[i] ^ b[i]);
        }
    }

    /**
     * Offset form of the call above. With length 8 and aOffset 8, it reads a[8] through a[15].
     */
    public static void xor(int length, byte[] a, int aOffset, byte[] b, int bOffset, byte[] dst, int dstOffset){
        for (int i = 0; i < length; i++) {
            dst[dstOffset + i] = (byte) (a[aOffset + i] ^ b[bOffset + i]);
        }
    }
}
