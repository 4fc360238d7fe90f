/*
 * Packs bits high-first into a growing byte buffer and copies the used bytes to an OutputStream.
 * Every write goes through writeBit, which sets or clears the bit at bitCount and advances it. The
 * other writers feed it bit sequences, and alignToByte moves bitCount without writing. writeTo
 * sends ceil(bitCount / 8) bytes and then resets, while writeBytesTo sends the same bytes and
 * keeps the state.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;

public class BitWriter {

    /**
     * Index 0 is the high bit, so stream bit n lands at mask n % 8 of byte n / 8.
     */
    private static final byte[] BIT_MASKS = new byte[] {
        -128, 64, 32, 16, 8, 4, 2, 1
    };

    byte[] buffer;
    int bitCount;

    public BitWriter() {
        this.buffer = new byte[1];
        this.bitCount = 0;
    }

    public void reset() {

        ByteArrays.clear(this.buffer);
        this.bitCount = 0;
    }

    public BitWriter writeBits(final long operand, final int bitLength, final int length) {

        // Writes the top length bits of a bitLength-wide field, for example 0xAB with bitLength 8
        // and length 7 gives 1010101.
        for (int i = bitLength - (1); i >= (bitLength - length); i--) {
            this.writeBit((((1L << i) & operand) != 0 ? 1 : 0));
        }

        return this;
    }

    public BitWriter writeBits(final long operand, final int bitLength) {

        for (int i = bitLength; --i >= 0;) {
            this.writeBit(((((1L << i) & operand)) != 0L ? 1 : 0));
        }

        return this;
    }

    public BitWriter writeBit(final int operand) {

        // Grows by four bytes once the byte index reaches the end; here bitCount / 8 equals the
        // old length, so every existing byte is copied.
        if ((bitCount / (8)) >= buffer.length) {

            final byte[] tempBuffer = new byte[buffer.length + (4)];

            System.arraycopy(this.buffer, 0, tempBuffer, 0, (bitCount / (8)));

            ByteArrays.clear(this.buffer);

            this.buffer = tempBuffer;
        }

        // A zero is written by clearing the bit, so the result does not depend on what the byte
        // held before.
        if (operand == (0)) {
            this.buffer[bitCount / (8)] = (byte)(this.buffer[bitCount / (8)] & ~(BitWriter.BIT_MASKS[bitCount % (8)]));
        }
        else {

            this.buffer[bitCount / (8)] = (byte)(this.buffer[bitCount / (8)] | (BitWriter.BIT_MASKS[bitCount % (8)]));
        }

        bitCount++;

        return this;
    }

    public int writeTo(final OutputStream outputStream) throws IOException {

        final int outputLength = ((bitCount + (7)) / (8));

        outputStream.write(this.buffer, 0, outputLength);
        outputStream.flush();

        this.reset();

        return outputLength;
    }

    public void writeBigInteger(BigInteger integer) {

        final int length = ((integer.bitLength() + (integer.bitLength() % (8))) / (8));

        BigInteger mask = BigInteger.valueOf(254);

        mask = mask.shiftLeft(length * (8));

        boolean jumpInitial = false;

        for (int i = length; i >= (0); i--) {

            if (!jumpInitial && !(integer.and(mask).compareTo(BigInteger.ZERO) == (0))) {
                jumpInitial = true;
            }

            if (jumpInitial) {

                writeBit(i).writeBits(integer.and(mask).shiftRight(((length * (8))- (8))).intValue(), (8), 7);
            }

            integer = integer.shiftLeft(7);
        }
    }

    public void writeInt(int integer) {

        boolean jumpInitial = false;

        // Up to five groups are written, each a flag bit followed by bits 31..25 (the -33554432
        // mask) of the value, which shifts left 7 per round; leading groups with those bits zero
        // are skipped, and only the last group, where i is 0, gets flag 0.
        for (int i = 4; i >= (0); i--) {

            if (jumpInitial == (false) && !(((integer & (-33554432))) == (0))) {
                jumpInitial = true;
            }

            if (jumpInitial) {

                writeBit(i).writeBits((long)integer, 32, 7);
            }

            integer = integer << 7;
        }
    }

    public int writeBytesTo(final OutputStream outputStream) throws IOException {

        final int outputLength = ((bitCount + (7)) / (8));

        outputStream.write(this.buffer, 0, outputLength);
        outputStream.flush();

        return outputLength;
    }

    public void alignToByte() {

        // Rounds bitCount up to a multiple of 8 without writing: 13 becomes 16, and 16 stays 16.
        this.bitCount = (this.bitCount + ((8 - (bitCount % (8))) % (8)));
    }
}
