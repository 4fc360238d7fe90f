package unnamed;

import java.security.SecureRandom;

public class ParityPadding implements BlockPadding {

    /**
     * Initialise the padder.
     *
     * @param random the appropriate random source.
     */
    @Override
    public void init(
            SecureRandom random) {
        // nothing to do.
    }

    /**
     * Fill the block from {@code inOff} on with 0x00 or 0xff, whichever differs
     * in its low bit from the byte before {@code inOff} (or the last byte if
     * {@code inOff} is zero).
     *
     * @return the number of pad bytes added.
     */
    @Override
    public int addPadding(
            byte[] in,
            int inOff) {
        int added = in.length;

        byte code = (byte) 0xff;

        if (inOff > 0) {
            // The pad byte differs from the last data byte in its low bit, so padCount stops at
            // the data. With inOff 0 the whole block is overwritten.
            code = ((in[inOff - 1] & 1) == 0 ? (byte) 0xff : (byte) 0x00);
        } else {
            code = ((in[in.length - 1] & 1) == 0 ? (byte) 0xff : (byte) 0x00);
        }

        for (int i = inOff; i < in.length; i++) {
            in[i] = code;
        }

        // For example, a 16-byte block with 10 data bytes returns 6.
        return added - inOff;
    }

    /**
     * Return the number of pad bytes present in the block.
     *
     * @param in the block of input to be checked.
     * @return the number of pad bytes present in the block.
     */
    @Override
    public int padCount(byte[] in) {
        byte code = in[in.length - 1];

        int index = in.length - 1;

        // Counts the trailing run equal to the last byte, so the result is always between 1 and
        // in.length.
        while (index > 0 && in[index - 1] == code) {
            index--;
        }

        return in.length - index;
    }
}
