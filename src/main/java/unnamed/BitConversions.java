/*
 * Static helpers for byte and bit sizes and for building byte arrays. toBitsChecked and bitLength
 * multiply a byte count by 8 and throw on int overflow, the unchecked variants multiply in plain
 * int, and concat and copyRange return new arrays.
 */
package unnamed;

import errors.IntOverflowException;
import lombok.SneakyThrows;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitConversions {
    public static int bitLength(byte[] bytes) {
        // A null array counts as zero bits. For example, 3 bytes give 24 bits, and any length
        // above 268,435,455 throws IntOverflowException.
        return bytes == null ? 0 : toBitsChecked(bytes.length);
    }

    public static int toBytes(int bits) {
        // Integer division truncates, so 15 bits give 1 byte.
        return bits / 8;
    }

    public static byte[] concat(byte[]... arrays) {
        try {
            ByteArrayOutputStream outBytes = new ByteArrayOutputStream();
            for (byte[] bytes : arrays) {
                // Null arrays are skipped instead of failing.
                if (bytes != null) {
                    outBytes.write(bytes);
                }
            }
            return outBytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public static byte[] copyRange(byte[] bytes, int startIndex, int length) {
        byte[] newArr = new byte[length];
        System.arraycopy(bytes, startIndex, newArr, 0, length);
        return newArr;
    }

    public static int uncheckedBitLength(byte[] bytes) {
        return bytes == null ? 0 : uncheckedBits(bytes.length);
    }

    public static int uncheckedBits(int x) {
        // Plain int multiply: for example, 268,435,456 bytes wraps to a negative result.
        return 8 * x;
    }

    // Converts a byte count to bits, failing when the result does not fit in an int
    @SneakyThrows
    public static int toBitsChecked(int x) {
        long bits = x * 8L;
        int intBits = (int) bits;
        if (intBits != bits) {
            throw new IntOverflowException();
        }
        return intBits;
    }
}
