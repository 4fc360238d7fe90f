package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads values of 1 to 24 bits from a byte stream. The bit packing follows the byte order given at
 * construction, and an unknown order is only reported on the first read.
 */
public class BitInputStream extends InputStream implements BitSource {
    private boolean endMarked = false;
    private long   bytesRead = 0;
    private int    bitCount  = 0;
    private int    bitBuffer = 0;

    // 77 ('M') packs bytes most significant first, 73 ('I') least significant first
    private final int byteOrder;
    private final InputStream in;

    public BitInputStream(InputStream in, int byteOrder) {
        this.byteOrder = byteOrder;
        this.in = in;
    }

    @Override
    public int read() throws IOException {
        return readBits(8);
    }

    /** Marks that the end of the input stream has been reached, so that requests for further bits
     * past the end will be answered with the special code 257 rather than -1.
     */
    public void markEnd() {
        this.endMarked = true;
    }

    /**
     * numBits must stay at or below 24. The loop can leave numBits + 7 bits buffered, and that has
     * to fit in 31 bits for the shifts and masks. If input runs out early, it returns -1 or 257,
     * and the partial bits stay buffered.
     */
    public int readBits(int numBits) throws IOException {
        while (bitCount < numBits) {
            int nextByte = in.read();
            if (nextByte < 0) {
                // Either we've run out, or we ought to issue the end-of-stream code
                if (endMarked) {
                    return 257;
                } else {
                    return -1;
                }
            }
            nextByte &= 255;
            switch (byteOrder) {
                // Reading 0xA5 with an empty buffer, readBits(4) returns 0xA in order 77 and 0x5
                // in order 73.
                case 77: bitBuffer = (bitBuffer << 8) | nextByte; break;
                case 73: bitBuffer = (nextByte << bitCount) | bitBuffer; break;
                default: throw new IOException("Unknown byte order: " + byteOrder);
                }
            bytesRead++;
            bitCount += 8;
        }

        // Now we're guaranteed that there's enough data in the buffer.
        int resultMask = (1 << numBits) - 1;
        int result;

        switch (byteOrder) {
            case 77:
                result = (bitBuffer >> (bitCount - numBits)) & resultMask;
                break;
            case 73:
                result = bitBuffer & resultMask;
                bitBuffer >>= numBits;
                break;
            default: throw new IOException("Unknown byte order: " + byteOrder);
        }

        bitCount -= numBits;
        // Keeps only the unconsumed bits. Without this, order 77 would shift stale bits upward
        // until they overflow the int.
        bitBuffer &= (1 << bitCount) - 1; // Chop off bits we've processed
        return result;
    }

    /** Discards all bits that are still held in the buffer. */
    public void clearBuffer() {
        this.bitCount  = 0;
        this.bitBuffer = 0;
    }

    public long getBytesRead() {
        return bytesRead;
    }
}
