/*
 * Holds two byte arrays and a number that are always replaced together through set, while
 * subclasses decide how the three abstract lookups turn them into DerivedValue results. Static
 * helpers turn a char array into bytes in three ways: through CharArrayEncoder.encode, by keeping
 * one byte per char, or as big-endian char pairs. Each helper returns an empty array for null
 * input.
 */
package unnamed;

public abstract class ByteArrayPair
{
    protected int number;
    protected byte[] firstBytes;
    protected byte[] secondBytes;

    public abstract DerivedValue get(int i);

    public abstract DerivedValue get(int i, int size);

    public abstract DerivedValue getSlot(int type);

    protected ByteArrayPair() {
    }

    /**
     * Stores the caller's array references as given, so later writes to those arrays show through
     * the getters.
     */
    public void set(byte[] firstBytes, byte[] secondBytes, int number) {
        this.firstBytes = firstBytes;
        this.secondBytes = secondBytes;
        this.number = number;
    }

    public byte[] getSecondBytes() {
        return this.secondBytes;
    }

    public byte[] getFirstBytes() {
        return this.firstBytes;
    }

    public int getNumber() {
        return this.number;
    }

    public static byte[] toUtf8Bytes(final char[] array) {
        if (array != null) {
            return CharArrayEncoder.encode(array);
        }
        return new byte[0];
    }

    public static byte[] toLatin1Bytes(final char[] array) {
        if (array != null) {
            final int length = array.length;
            final byte[] array2 = new byte[length];
            // Keeps only the low 8 bits of each char: 'A' (0x41) stays 0x41, but 0x20AC becomes
            // 0xAC.
            for (int i = 0; i != length; ++i) {
                array2[i] = (byte)array[i];
            }
            return array2;
        }
        return new byte[0];
    }

    public static byte[] toUtf16Bytes(final char[] array) {
        // An empty array gives an empty result with no terminator; {'A'} gives 00 41 00 00.
        if (array != null && array.length > 0) {
            // big-endian chars followed by a two-byte zero terminator
            final byte[] array2 = new byte[2 * (array.length + 1)];
            for (int i = 0; i != array.length; ++i) {
                final int n = i * 2;
                final char c = array[i];
                array2[n] = (byte)(c >>> 8);
                array2[n + 1] = (byte)c;
            }
            return array2;
        }
        return new byte[0];
    }
}
