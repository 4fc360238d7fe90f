/*
 * Writes DER-style tag, length and contents encodings to a wrapped output stream. Encodables are
 * turned into primitives, which encode themselves by calling back into a writer's byte, identifier
 * and length methods. writeEncodable gives primitives a tag-skipping writer, so their leading byte
 * is dropped. Several methods rethrow the stream's checked IOException unchecked through
 * sneakyThrow.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class DerWriter {
    private OutputStream out;

    // Drops the first byte written to it, i.e. the outer tag.
    class TagSkippingWriter extends DerWriter {
        private boolean skipTag = true;

        public TagSkippingWriter(OutputStream outputStream) {
            super(outputStream);
        }

        @Override
        public void write(int b) {
            if (this.skipTag) {
                this.skipTag = false;
            } else {
                super.write(b);
            }
        }
    }

    public DerWriter(OutputStream outputStream) {
        this.out = outputStream;
    }

    DerWriter getDefiniteLengthWriter() {
        return new DefiniteLengthWriter(this.out);
    }

    void write(byte[] bytes, int offset, int length) {
        try {
            this.out.write(bytes, offset, length);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    void writeTagged(int tag, byte[] bytes) throws IOException {
        write(tag);
        writeLength(bytes.length);
        write(bytes);
    }

    void write(byte[] bytes) throws IOException {
        this.out.write(bytes);
    }

    void writeEncodable(DerPrimitive primitive) throws IOException {
        if (primitive != null) {
            primitive.encode(new TagSkippingWriter(this.out));
            return;
        }
        throw new IOException("null object detected");
    }

    public void writeObject(DerEncodable encodable) {
        try {
            if (encodable != null) {
                encodable.toDerPrimitive().encode(this);
                return;
            }
            // Thrown inside the try, so it leaves unchecked through sneakyThrow just like stream
            // errors do.
            throw new IOException("null object detected");
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Unlike the one-byte writeTagged, this builds the identifier from flags and a tag number, and
     * the identifier may span several bytes.
     */
    void writeTagged(int flags, int tagNo, byte[] bytes) throws IOException {
        writeIdentifier(flags, tagNo);
        writeLength(bytes.length);
        write(bytes);
    }

    void writeIdentifier(int flags, int tagNo) {
        // Tag numbers 0 to 30 share one byte with the flags; for example, flags 0xA0 with tag 3
        // gives 0xA3.
        if (tagNo < 31) {
            write(flags | tagNo);
            return;
        }
        // Setting all five low bits to 31 signals that the tag number follows in later bytes;
        // numbers from 31 to 127 fit in one such byte.
        write(flags | 31);
        if (tagNo < 128) {
            write(tagNo);
            return;
        }
        // High tag numbers are written base 128, most significant group first.
        byte[] bytes = new byte[5];
        int position = bytes.length - 1;
        // Only the last byte has bit 128 clear. Tag 200 puts 0x48 here, then 1 with the
        // continuation bit (0x81) before it, so 0x81 0x48 is written.
        bytes[position] = (byte) (tagNo & 127);
        do {
            tagNo >>= 7;
            position--;
            bytes[position] = (byte) ((tagNo & 127) | 128);
        } while (tagNo > 127);
        write(bytes, position, bytes.length - position);
    }

    void write(int b) {
        try {
            this.out.write(b);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    void writeLength(int length) {
        int count = 1;
        // Lengths up to 127 take one byte. Longer ones first write a byte that counts the length
        // bytes, with bit 128 set, then the length big-endian; 300 gives count 2, so 0x82 0x01
        // 0x2C.
        if (length > 127) {
            int remaining = length;
            while (true) {
                remaining >>>= 8;
                if (remaining == 0) {
                    break;
                }
                count++;
            }
            write((byte) (count | 128));
            for (int shift = (count - 1) * 8; shift >= 0; shift -= 8) {
                write((byte) (length >> shift));
            }
            return;
        }
        write((byte) length);
    }

    DerWriter getIndefiniteLengthWriter() {
        return new IndefiniteLengthWriter(this.out);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast a no-op, so the original throwable propagates unchanged; the
        // return type lets callers write throw sneakyThrow(t) to satisfy the compiler.
        throw (T) thrown;
    }
}
