/*
 * Packs values of any bit width into bytes and writes them to a wrapped stream, with the bit order
 * chosen at construction: most significant first or least significant first. Callers feed bits
 * through writeBits, or through write for a single byte. They then call flushBits to emit a last
 * partial byte padded with zero bits. getSize counts the bytes already written plus one for any
 * pending partial byte.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class BitOutputStream extends OutputStream implements LinearGradient {
    private int bitBuffer = 0;
    private int bitCount = 0;
    private final int byteOrder;
    private int bytesWritten = 0;
    private final OutputStream out;

    public BitOutputStream(OutputStream outputStream, int byteOrder) {
        this.byteOrder = byteOrder;
        this.out = outputStream;
    }

    @Override // java.io.OutputStream
    public void write(int value) throws IOException {
        writeBits(value, 8);
    }

    // Byte order 77 ('M') packs bits most significant first, 73 ('I') least significant first.
    public void writeBits(int value, int width) throws IOException {
        // At most 7 bits are pending between calls, so widths up to 24 fit in the int buffer along
        // with them.
        int masked = value & ((1 << width) - 1);
        int order = this.byteOrder;
        if (order == 77) {
            // Most-significant-first appends below the pending bits, e.g. pending 0b1 plus value
            // 0b101 of width 3 gives 0b1101 with bitCount 4.
            this.bitBuffer = (this.bitBuffer << width) | masked;
        } else if (order == 73) {
            // Least-significant-first places the new bits above the pending ones, so the oldest
            // bits leave first from the bottom.
            this.bitBuffer = (masked << this.bitCount) | this.bitBuffer;
        } else {
            throw new IOException("Unknown byte order: " + this.byteOrder);
        }
        this.bitCount += width;
        while (true) {
            int count = this.bitCount;
            if (count >= 8) {
                int currentOrder = this.byteOrder;
                if (currentOrder == 77) {
                    this.bitCount = count - 8;
                    // Emits the oldest 8 pending bits, which sit at the top of the buffer.
                    writeByte((this.bitBuffer >> this.bitCount) & 255);
                } else if (currentOrder == 73) {
                    writeByte(this.bitBuffer & 255);
                    this.bitBuffer >>= 8;
                    this.bitCount -= 8;
                }
                // Clears the bits already emitted so the buffer holds exactly bitCount pending
                // bits.
                this.bitBuffer = ((1 << this.bitCount) - 1) & this.bitBuffer;
            } else {
                return;
            }
        }
    }

    private void writeByte(int value) throws IOException {
        this.out.write(value);
        this.bytesWritten++;
    }

    public void flushBits() throws IOException {
        if (this.bitCount > 0) {
            int remaining = this.bitBuffer & ((1 << this.bitCount) - 1);
            int order = this.byteOrder;
            if (order == 77) {
                // Left-aligns the leftover bits and pads the low end with zeros, e.g. 3 bits 0b101
                // become 0b10100000.
                writeByte(remaining << (8 - this.bitCount));
            } else if (order == 73) {
                writeByte(remaining);
            }
        }
        this.bitCount = 0;
        this.bitBuffer = 0;
    }

    public int getSize() {
        return this.bytesWritten + (this.bitCount > 0 ? 1 : 0);
    }
}
