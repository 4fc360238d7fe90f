/*
 * Stores a raw X448 public key as exactly 56 bytes in a private array, filled from a stream, a
 * whole array, or an array at an offset.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * X448 Public Key key
 */
public final class X448PublicKey extends KeyParameter {
    public static final int KEY_SIZE = 56;

    private final byte[] keyBytes = new byte[KEY_SIZE];

    private static byte[] checkKeySize(byte[] keyBuf) {
        if (keyBuf.length != KEY_SIZE) {
            throw new IllegalArgumentException("'buf' must have length 56");
        }

        return keyBuf;
    }

    public X448PublicKey(InputStream input)
            throws IOException {
        super(false);

        // readFully returns how many bytes it got; fewer than 56 means the stream ended early.
        if (KEY_SIZE != Streams.readFully(input, keyBytes)) {
            throw new EOFException("EOF encountered in middle of X448 public key");
        }
    }

    public X448PublicKey(byte[] buf) {
        // Only this constructor checks the length; the offset form relies on arraycopy bounds,
        // which throw if fewer than 56 bytes follow off.
        this(checkKeySize(buf), 0);
    }

    public X448PublicKey(byte[] buf, int off) {
        super(false);

        System.arraycopy(buf, off, keyBytes, 0, KEY_SIZE);
    }

    public void encode(byte[] output, int outputOff) {
        System.arraycopy(keyBytes, 0, output, outputOff, KEY_SIZE);
    }

    public byte[] getEncoded() {
        // Returns a copy, so callers cannot change the stored key.
        return ByteArrays.clone(keyBytes);
    }
}
