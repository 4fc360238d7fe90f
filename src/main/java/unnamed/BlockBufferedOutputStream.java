/*
 * Writes content to an output stream as a sequence of fixed-size chunks. The constructors emit a
 * header through writeHeader(36), and wrap returns a BlockWriter that collects bytes in a buffer.
 * Each full buffer is passed to OctetStringEncoder.encode, writing to an EncodingOutputStream over
 * the outer stream's out. Closing the writer encodes any partial buffer, calls flushInternal and
 * then writeEnd, so the writer must be closed for the stream to be finished.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class BlockBufferedOutputStream extends StreamGenerator {
    class BlockWriter extends java.io.OutputStream {

        /**
         * Chunk buffer, used as given without copying; its length fixes the chunk size.
         */
        private byte[] buffer;

        /**
         * Bytes pending in buffer; after any write call it is below buffer.length.
         */
        private int count;

        private EncodingOutputStream target;

        BlockWriter(byte[] subBuffer) {
            super();
            buffer = subBuffer;
            count = 0;
            target = new EncodingOutputStream(BlockBufferedOutputStream.this.out);
        }

        @Override
        public void close() throws IOException {
            // A partial chunk is encoded only when bytes are pending, so an empty writer emits no
            // data chunk before the end.
            if (count != 0) {
                OctetStringEncoder.encode(target, true, buffer, 0, count);
            }
            target.flushInternal();
            // Runs after the encoder is flushed, so the end follows all chunk data.
            BlockBufferedOutputStream.this.writeEnd();
        }

        @Override
        public void write(byte[] buffer, int offset, int length) throws IOException {
            int leftSpace = this.buffer.length - count;
            if (length < leftSpace) {
                System.arraycopy(buffer, offset, this.buffer, count, length);
                count += length;
            } else {
                // Example with a 1000-byte buffer, count 300 and length 2500: 700 bytes fill the
                // buffer, which is encoded, and one 1000-byte chunk is encoded straight from the
                // caller's array. The last 800 bytes are copied in, leaving count 800. A length
                // exactly equal to leftSpace also lands here and leaves count 0.
                int offsetWritten;
                if (count > 0) {
                    System.arraycopy(buffer, offset, this.buffer, count, leftSpace);
                    final byte[] tempBuff = this.buffer; // 已经填满。
                    OctetStringEncoder.encode(target, true, tempBuff, 0, tempBuff.length);
                    offsetWritten = leftSpace; // 已经写完。
                } else {
                    offsetWritten = 0; //还没有填过。。所以不用向下偏移
                }
                int leftLength;
                // Full chunks are encoded directly from the caller's array instead of being copied
                // into the buffer first.
                while ((leftLength = length - offsetWritten) >= this.buffer.length) { // 还还长过 这个buffer，直接写，尽量减少内存COPY。
                    OctetStringEncoder.encode(target, true, buffer, offset + offsetWritten, this.buffer.length);
                    offsetWritten += this.buffer.length;
                }
                System.arraycopy(buffer, offset + offsetWritten, this.buffer, 0, leftLength);
                count = leftLength;
            }
        }

        @Override
        public void write(int oneByte) throws IOException {
            this.buffer[count++] = (byte) oneByte;

            // The chunk is encoded as soon as the buffer fills rather than on the next write,
            // which keeps count below buffer.length.
            if (count == this.buffer.length) {
                OctetStringEncoder.encode(target, true, this.buffer, 0, this.buffer.length);
                count = 0;
            }
        }

    }

    public java.io.OutputStream wrap(byte[] paramBuffer) {
        return new BlockWriter(paramBuffer);
    }

    public java.io.OutputStream wrap() {
        // Default chunk size of 1000 bytes.
        return wrap(new byte[1000]);
    }

    public BlockBufferedOutputStream(java.io.OutputStream outer, int bufferSize, boolean autoFlush)
            throws IOException {
        super(outer, bufferSize, autoFlush);
        // The header is written at construction, before any writer can add content.
        writeHeader(36);
    }

    public BlockBufferedOutputStream(java.io.OutputStream outer) throws IOException {
        super(outer);
        writeHeader(36);
    }

}
