/*
 * Octet string held as one byte array but written in constructed, indefinite-length form. When
 * built from parts, it keeps them and writes each part; when built from raw bytes, it writes the
 * data as primitive chunks of blockSize bytes. encodedLength must count exactly what encode
 * writes, so both branch the same way on parts.
 */
package unnamed;

import java.io.IOException;

public class CompositeByteSource extends OctetString {
    private static final int DEFAULT_BLOCK_SIZE = 1000;
    /**
     * Null when built from raw bytes, which switches both encoders to chunking.
     */
    private final OctetString[] parts;
    private final int blockSize;

    @Override
    boolean isConstructed() {
        return true;
    }

    /**
     * No parts yields EMPTY_OCTETS, and a single part returns that part's own array without
     * copying; otherwise parts of 3 and 5 bytes, for example, land at offsets 0 and 3 of a new
     * 8-byte array.
     */
    static byte[] concatenate(OctetString[] parts) {
        int length = parts.length;
        if (length == 0) {
            return EMPTY_OCTETS;
        }
        if (length == 1) {
            return parts[0].octets;
        }
        int totalLength = 0;
        for (OctetString element : parts) {
            totalLength += element.octets.length;
        }
        byte[] bytes = new byte[totalLength];
        int offset = 0;
        for (OctetString element : parts) {
            byte[] part = element.octets;
            System.arraycopy(part, 0, bytes, offset, part.length);
            offset += part.length;
        }
        return bytes;
    }

    public CompositeByteSource(OctetString[] parts, int blockSize) {
        this(concatenate(parts), parts, blockSize);
    }

    public CompositeByteSource(OctetString[] parts) {
        this(parts, 1000);
    }

    private CompositeByteSource(byte[] data, OctetString[] parts, int blockSize) {
        super(data);
        this.parts = parts;
        this.blockSize = blockSize;
    }

    /**
     * blockSize must be above zero: encodedLength divides by it and encode steps by it.
     */
    public CompositeByteSource(byte[] data, int blockSize) {
        this(data, (OctetString[]) null, blockSize);
    }

    public CompositeByteSource(byte[] data) {
        this(data, 1000);
    }

    @Override
    int encodedLength(boolean includeHeader) throws IOException {
        // 3 covers the 128 length marker and the two zero octets written by encode; the extra 1 is
        // for the identifier when the header is included.
        int bytes = 3;
        if (includeHeader) {
            bytes = 3 + 1;
        }
        if (this.parts != null) {
            for (int i = 0; ; i++) {
                OctetString[] elements = this.parts;
                if (i >= elements.length) {
                    break;
                }
                bytes += elements[i].encodedLength(true);
            }
        } else {
            // With 2500 bytes and blockSize 1000 this counts 2 full blocks plus one 500-byte
            // block, the same three chunks encode writes.
            int fullBlocks = octets.length / this.blockSize;
            bytes += (PrimitiveOctetString.encodedLength(true, this.blockSize) * fullBlocks);
            int lastBlock = octets.length - (this.blockSize * fullBlocks);
            if (lastBlock > 0) {
                bytes += PrimitiveOctetString.encodedLength(true, lastBlock);
            }
        }
        return bytes;
    }

    // Indefinite-length form: header, the parts or fixed-size chunks, then two end-of-contents octets.
    @Override
    void encode(EncodingOutput out, boolean includeHeader) throws IOException {
        out.writeIdentifier(includeHeader, 36);
        out.write(128);
        OctetString[] elements = this.parts;
        if (elements != null) {
            out.writeElements(elements);
        } else {
            for (int i = 0; i < octets.length; i += this.blockSize) {
                int chunkLength = Math.min(octets.length - i, this.blockSize);
                PrimitiveOctetString.encode(out, true, octets, i, chunkLength);
            }
        }
        out.write(0);
        out.write(0);
    }
}
