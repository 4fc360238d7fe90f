/*
 * Collects written bytes in one array whose size is fixed at construction; writes past that size
 * throw, and toByteArray returns only the bytes written so far.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Output stream that writes into a buffer of fixed size and fails once it is full.
 */
public class TextAppearanceConfig extends OutputStream {
    private int count = 0;
    private final byte[] buffer;

    /**
     * A negative maxLength makes the array allocation throw.
     */
    public TextAppearanceConfig(int maxLength) {
        this.buffer = new byte[maxLength];
    }

    @Override
    public void write(int b) throws IOException {
        int position = this.count;
        byte[] data = this.buffer;
        // Checked before storing, so with capacity 4 the fifth write throws "Write exceeded
        // expected length (4, 4)" and count stays 4.
        if (position >= data.length) {
            StringBuffer stringBuffer = new StringBuffer("Write exceeded expected length (");
            StringBuffer append = stringBuffer.append(this.count);
            stringBuffer.append(", ");
            append.append(this.buffer.length);
            stringBuffer.append(")");
            throw new IOException(stringBuffer.toString());
        }
        // Only the low 8 bits of b are kept.
        data[position] = (byte) b;
        this.count = position + 1;
    }

    public byte[] toByteArray() {
        int position = this.count;
        byte[] data = this.buffer;
        // A partly filled buffer is trimmed to a copy; a full buffer returns the internal array
        // itself.
        if (position < data.length) {
            byte[] copy = new byte[position];
            System.arraycopy(data, 0, copy, 0, position);
            return copy;
        }
        return data;
    }

    public int getCount() {
        return this.count;
    }
}
