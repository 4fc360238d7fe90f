/*
 * Replays a fixed byte buffer as its random output. The constructors concatenate the given arrays
 * in order, and nextBytes, generateSeed, nextInt and nextLong all read from one shared position.
 * Reading past the end throws an index exception instead of yielding more data. isExhausted
 * reports whether the position has reached the end.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;

public class FixedSecureRandom
        extends SecureRandom {
    private byte[] data;
    private int position;
    /**
     * Count of bytes nextInt may leave unread, set to the buffer length modulo 4 only when intPad
     * is true, otherwise 0.
     */
    private int leftover;

    @Override
    public long nextLong() {
        // Builds the long big-endian from the next eight bytes, with the first byte in the top
        // bits.
        return ((long) this.nextByte() << 56) | ((long) this.nextByte() << 48) | ((long) this.nextByte() << 40) | ((long) this.nextByte() << 32) | ((long) this.nextByte() << 24) | ((long) this.nextByte() << 16) | ((long) this.nextByte() << 8) | (long) this.nextByte();
    }

    @Override
    public int nextInt() {
        int value = this.nextByte() << 24 | this.nextByte() << 16;
        // With leftover 2 the third byte is not read and its bits stay zero. For example, a padded
        // 6-byte buffer gives leftover 2, so the first nextInt reads bytes 0 and 1 only, returns
        // b0<<24|b1<<16 and leaves leftover at 0.
        if (this.leftover == 2) {
            --this.leftover;
        } else {
            value |= this.nextByte() << 8;
        }
        if (this.leftover == 1) {
            --this.leftover;
        } else {
            value |= this.nextByte();
        }
        return value;
    }

    @Override
    public void nextBytes(byte[] bytes) {
        System.arraycopy(this.data, this.position, bytes, 0, bytes.length);
        this.position += bytes.length;
    }

    public boolean isExhausted() {
        return this.position == this.data.length;
    }

    @Override
    public byte[] generateSeed(int numBytes) {
        byte[] seed = new byte[numBytes];
        this.nextBytes(seed);
        return seed;
    }

    private int nextByte() {
        return this.data[this.position++] & 0xFF;
    }

    public FixedSecureRandom(byte[][] values) {
        this(false, values);
    }

    public FixedSecureRandom(byte[] value) {
        this(false, new byte[][]{value});
    }

    public FixedSecureRandom(boolean intPad, byte[][] values) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            for (int i = 0; i != values.length; ++i) {
                byteArrayOutputStream.write(values[i]);
            }
        }
        catch (IOException e) {
            throw new IllegalArgumentException("can't save value array.");
        }
        this.data = byteArrayOutputStream.toByteArray();
        if (intPad) {
            this.leftover = this.data.length % 4;
        }
    }

    public FixedSecureRandom(boolean intPad, byte[] value) {
        this(intPad, new byte[][]{value});
    }
}
