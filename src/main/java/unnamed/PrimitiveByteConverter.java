package unnamed;

public final class PrimitiveByteConverter {

    private PrimitiveByteConverter() {
    }

    /**
     * Reads a big-endian long integer from an array of bytes.
     *
     * @param in  input array of bytes.
     * @param off offset from where to start.
     * @return long integer.
     */
    public static long bytesToLong(byte[] in, int off) {
        // Masking with 0xffL makes each byte unsigned before the shift; without it a negative byte
        // would sign-extend and set the upper bits.
        long n = (in[off] & 0xffL) << 56;
        n |= (in[off + 1] & 0xffL) << 48;
        n |= (in[off + 2] & 0xffL) << 40;
        n |= (in[off + 3] & 0xffL) << 32;
        // A shift of 24 needs the long mask, since an int shifted by 24 can turn negative and
        // sign-extend.
        n |= (in[off + 4] & 0xffL) << 24;
        // Shifts of 16 or less keep the int positive, so widening to long adds no sign bits.
        n |= (in[off + 5] & 0xff) << 16;
        n |= (in[off + 6] & 0xff) << 8;
        n |= in[off + 7] & 0xff;
        return n;
    }

    /**
     * Reads a big-endian integer from an array of bytes.
     *
     * @param in  input array of bytes.
     * @param off offset from where to start.
     * @return an int.
     */
    public static int bytesToInt(byte[] in, int off) {
        // Needs off + 3 within the array. Example: {0x12, 0x34, 0x56, 0x78} gives 0x12345678.
        return (in[off] & 0xff) << 24
                | (in[off + 1] & 0xff) << 16
                | (in[off + 2] & 0xff) << 8
                | (in[off + 3] & 0xff);

    }


    /**
     * Reads a big-endian integer from an array of at most 4 bytes.
     *
     * @param in  input array of bytes.
     * @return an int.
     * @throws ArithmeticException if the input array exceeds 4 octets
     */
    public static int bytesToIntVar(byte[] in) {
        // An empty array gives 0. Example: {0x01, 0x02} gives 0x0102, which is 258.
        if (in.length > 4) {
            throw new ArithmeticException("invalid input length");
        }

        int n = 0;
        int shift = 0;
        for (int i = 0; i < in.length; i++) {
            shift = (in.length - 1 - i) * 8;
            n |= (in[i] & 0xff) << shift;
        }
        return n;
    }

    /**
     * Reads a big-endian integer from len bytes of an array.
     *
     * @param in  input array of bytes.
     * @param off offset from where to start.
     * @param len number of bytes to read.
     * @return an int as the value.
     */
    public static int bytesToIntPartial(byte[] in, int off, int len) {

        // Returns 0 for an empty array or when the array is shorter than off + len.
        if (in.length == 0) {
            return 0;
        }

        if (in.length < off + len) {
            return 0;
        }

        int n = 0;
        for (int i = 0; i < len; i++) {
            // Example: len 3 over {0x01, 0x02, 0x03} gives 0x010203.
            n |= (in[off + i] & 0xff) << (len - i - 1) * 8;
        }
        return n;

    }

    /**
     * Converts an array of bytes into an array of big-endian integers; the last
     * integer holds the remaining bytes.
     *
     * @param in input array of bytes.
     * @return array of ints.
     */
    public static int[] bytesToIntArray(byte[] in) {

        // Example: 10 bytes give nrOfInt 3 and lastLen 2: two full ints, then the last 2 bytes
        // right-aligned in the third. The input must not be empty.
        int nrOfInt = (in.length + 3) / 4;
        int lastLen = in.length & 0x03;

        final int[] out = new int[nrOfInt];

        int off = 0;
        // Fills every int except the last one, which is handled below.
        for (int i = 0; i <= nrOfInt - 2; i++) {
            out[i] = bytesToInt(in, off);
            off += 4;
        }

        if (lastLen != 0) {
            out[nrOfInt - 1] = bytesToIntPartial(in, off, lastLen);
        } else {
            out[nrOfInt - 1] = bytesToInt(in, off);
        }

        return out;
    }

    /**
     * Converts an array of integers into len big-endian bytes; the last integer
     * fills the remaining bytes.
     *
     * @param in  input array of ints.
     * @param len length of the output.
     * @return array of bytes.
     */
    public static byte[] intArrayToBytes(int[] in, int len) {
        // Inverse of bytesToIntArray: 3 ints with len 10 write 8 bytes from the first two, then
        // the low 2 bytes of the third. len - off should lie between 1 and 4.
        int nrOfInt = in.length;
        final byte[] out = new byte[len];

        int off = 0;
        for (int i = 0; i <= nrOfInt - 2; i++) {
            intToBytes(in[i], out, off);
            off += 4;
        }

        intToBytesPartial(in[nrOfInt - 1], out, off, len - off);
        return out;
    }

    /**
     * Converts an array of integers into big-endian bytes, 4 bytes per integer.
     *
     * @param in input array of ints.
     * @return array of bytes.
     */
    public static byte[] intArrayToBytes(int[] in) {
        // Shifting left by 2 multiplies by 4, giving 4 bytes per int.
        byte[] out = new byte[in.length << 2];
        for (int i = 0; i < in.length; i++) {
            intToBytes(in[i], out, i << 2);
        }
        return out;
    }

    /**
     * Represents integer numbers with specified constraints
     * Returns a layeredByteBuffer of bytes representing the given positive number
     * of specified number of octets.
     *
     * @param value       the number to be encoded in a layeredByteBuffer
     * @param totalBuffer - the number of bytes the encoded layeredByteBuffer is supposed to
     *                    have
     * @return a layeredByteBuffer of bytes representing the number to be converted, or null for a negative number
     * @throws ArithmeticException if the number does not fit into the given number of octets
     */
    public static byte[] intToBytes(int value, int totalBuffer) throws ArithmeticException {
        // A negative value returns null instead of throwing.
        if (value < 0) {
            return null;
        }
        int numOfBits = NumberFunctions.octetLength(value);
        // numOfBits is compared with totalBuffer, so it counts bytes.
        if (numOfBits > totalBuffer) {
            throw new ArithmeticException(
                    "Cannot encode given integer into specified number of octets.");
        }
        byte[] result = new byte[totalBuffer];
        // Fills from the last byte backwards, and leading bytes stay 0. Example: 0x1234 with
        // totalBuffer 4 gives {0, 0, 0x12, 0x34}.
        for (int i = totalBuffer - 1, shift = 0; i >= totalBuffer - numOfBits; i--, shift++) {
            result[i] = (byte) ((value >>> (shift * 8)));
        }

        return result;
    }

    /**
     * Converts a long integer into an array of big-endian bytes.
     *
     * @param n input long integer.
     * @return byte[] output array of bytes.
     */
    public static byte[] longToBytes(long n) {
        byte[] out = new byte[8];

        // The unsigned shift brings each byte down, and the cast keeps only its low 8 bits.
        out[0] = (byte) ((int) (n >>> 56));
        out[1] = (byte) ((int) (n >>> 48));
        out[2] = (byte) ((int) (n >>> 40));
        out[3] = (byte) ((int) (n >>> 32));
        out[4] = (byte) ((int) (n >>> 24));
        out[5] = (byte) ((int) (n >>> 16));
        out[6] = (byte) ((int) (n >>> 8));
        out[7] = (byte) ((int) n);

        return out;
    }

    /**
     * Writes a long integer into an array of bytes, big-endian.
     *
     * @param n   input long integer.
     * @param out output array of bytes.
     * @param off offset from where to start.
     */
    public static void longToBytes(long n, byte[] out, int off) {
        out[off] = (byte) ((int) (n >>> 56));
        out[off + 1] = (byte) ((int) (n >>> 48));
        out[off + 2] = (byte) ((int) (n >>> 40));
        out[off + 3] = (byte) ((int) (n >>> 32));
        out[off + 4] = (byte) ((int) (n >>> 24));
        out[off + 5] = (byte) ((int) (n >>> 16));
        out[off + 6] = (byte) ((int) (n >>> 8));
        out[off + 7] = (byte) ((int) n);

    }

    /**
     * Writes the lowest len bytes of the given number into the output, big-endian.
     *
     * @param value  the number to be encoded
     * @param output byte array
     * @param off    stream offset
     * @param len    how many bytes to encode
     */
    public static void intToBytesPartial(int value, byte[] output, int off, int len) {
        // Writes the low len bytes, most significant first. Example: 0x00ABCDEF with len 2 gives
        // {0xCD, 0xEF}.
        final int nb = len - 1;
        for (int i = nb; i >= 0; i--) {
            output[off + i] = (byte) ((value >>> ((nb - i) * 8)));
        }

    }

    /**
     * Converts integer number to an array of big-endian bytes.
     *
     * @param n input integer number.
     * @return byte[] output array of bytes.
     */
    public static byte[] intToBytes(int n) {
        byte[] out = new byte[4];

        out[0] = (byte) (n >>> 24);
        out[1] = (byte) (n >>> 16);
        out[2] = (byte) (n >>> 8);
        out[3] = (byte) n;

        return out;
    }

    /**
     * Writes an integer into an array of bytes, big-endian.
     *
     * @param n   input integer number.
     * @param out input byte array to receive output.
     * @param off offset in input to place result.
     */
    public static void intToBytes(int n, byte[] out, int off) {
        out[off] = (byte) (n >>> 24);
        out[off + 1] = (byte) (n >>> 16);
        out[off + 2] = (byte) (n >>> 8);
        out[off + 3] = (byte) n;
    }

}
