/*
 * Converts big integers to byte arrays of an exact length and turns bit lengths into byte counts,
 * rounding up.
 */
package unnamed;

import java.math.BigInteger;

public class ByteConversions {
    public byte[] toFixedLengthBytes(BigInteger num, int octets) {
        byte[] data = num.toByteArray();
        int length = data.length;
        // Too long: keeps the low-order octets and drops leading bytes, e.g. 128 gives {0x00,
        // 0x80}, and octets=1 yields {0x80}.
        if (octets < length) {
            byte[] trimmedData = new byte[octets];
            System.arraycopy(data, length - octets, trimmedData, 0, octets);
            return trimmedData;
        } else if (octets > length) {
            byte[] newData = new byte[octets];
            System.arraycopy(data, 0, newData, octets - length, length);
            return newData;
        } else {
            return data;
        }
    }

    public int bitsToBytes(BitSizedKey keySize) {
        // Adding 7 before dividing rounds up, e.g. 257 bits gives 33 bytes.
        return (keySize.getBitLength() + 7) / 8;
    }

    public int bitsToBytes(BitSizedField keySize) {
        return (keySize.getBitLength() + 7) / 8;
    }
}
