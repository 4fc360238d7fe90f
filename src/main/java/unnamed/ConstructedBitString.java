/*
 * Holds a BIT STRING's content (a leading pad-bit count byte, then the bits) and encodes it as one
 * primitive element or as a constructed, indefinite-length element. It can be built from raw bytes
 * or from nested BitString elements, whose contents concatenateBytes joins into one array.
 * encodedLength and encode both branch on isConstructed and split the data into segments the same
 * way, so their results agree.
 */
package unnamed;

import java.io.IOException;

public class ConstructedBitString extends BitString {
    private static final int DEFAULT_SEGMENT_LIMIT = 1000;


    /**
     * Maximum content bytes per primitive segment, counting the pad byte, so each segment carries
     * segmentLimit - 1 payload bytes.
     */
    private final int segmentLimit;

    /**
     * Nested elements when built from them, otherwise null; when non-null, encoding writes these
     * elements directly.
     */
    private final BitString[] str;

    public ConstructedBitString(byte[] bArr, int i) {
        this(bArr, i, 1000);
    }

    public ConstructedBitString(BitString[] elements, int i) {
        super(concatenateBytes(elements), false);
        this.str = elements;
        this.segmentLimit = i;
    }

    public ConstructedBitString(BitString[] elements) {
        this(elements, 1000);
    }

    ConstructedBitString(byte[] bArr, boolean z) {
        super(bArr, z);
        this.str = null;
        this.segmentLimit = 1000;
    }

    public ConstructedBitString(byte[] bArr, int i, int i2) {
        super(bArr, i);
        this.str = null;
        this.segmentLimit = i2;
    }

    public ConstructedBitString(byte[] bArr) {
        this(bArr, 0);
    }

    public ConstructedBitString(EncodableObject encodable) throws IOException {
        this(encodable.toPrimitive().getEncoded("DER"), 0);
    }

    public ConstructedBitString(byte b, int i) {
        super(b, i);
        this.str = null;
        this.segmentLimit = 1000;
    }

    // Joins the nested bit strings; the leading byte carries the pad bits of the last one.
    static byte[] concatenateBytes(BitString[] elements) {
        int length = elements.length;
        if (length == 0) {
            return new byte[]{0};
        }
        if (length == 1) {
            return elements[0].data;
        }
        // Every element but the last must have a zero pad byte; the payload lengths of these
        // elements, without their leading bytes, are summed.
        int i = length - 1;
        int i2 = 0;
        for (int i3 = 0; i3 < i; i3++) {
            byte[] bArr = elements[i3].data;
            if (bArr[0] != 0) {
                throw new IllegalArgumentException("only the last nested bitstring can have padding");
            }
            i2 += bArr.length - 1;
        }
        byte[] bArr2 = elements[i].data;
        byte b = bArr2[0];
        // For example, {0,a,b} and {3,c} give {3,a,b,c}: the first element adds 2 bytes to the
        // last element's full length.
        byte[] bArr3 = new byte[bArr2.length + i2];
        bArr3[0] = b;
        int i4 = 1;
        for (int i5 = 0; i5 < length; i5++) {
            byte[] bArr4 = elements[i5].data;
            int length2 = bArr4.length - 1;
            System.arraycopy(bArr4, 1, bArr3, i4, length2);
            i4 += length2;
        }
        return bArr3;
    }

    @Override
    int encodedLength(boolean z) throws IOException {
        if (!isConstructed()) {
            return BitStringEncoding.encodedLength(z, this.data.length);
        }
        // The overhead of 4 counts the identifier, the 0x80 length octet and two end-of-contents
        // octets; without z the identifier is left out.
        int i = 4;
        if (!z) {
            i = 3;
        }
        int i2 = 0;
        if (this.str != null) {
            while (true) {
                BitString[] elements = this.str;
                if (i2 >= elements.length) {
                    return i;
                }
                i += elements[i2].encodedLength(true);
                i2++;
            }
        } else {
            // With fewer than 2 bytes there is no payload, so no segments are counted, matching
            // encode.
            if (this.data.length >= 2) {
                // Counts the full segments. For data length 2500 and limit 1000: 2498 / 999 = 2,
                // and the last segment holds 2500 - 1998 = 502 bytes. The -2 keeps that last
                // segment non-empty.
                int length = (this.data.length - 2) / (this.segmentLimit - 1);
                i = i + (BitStringEncoding.encodedLength(true, this.segmentLimit) * length) + BitStringEncoding.encodedLength(true, this.data.length - (length * (this.segmentLimit - 1)));
            }
            return i;
        }
    }

    @Override
    boolean isConstructed() {
        // Nested elements, or data too long for one segment, force the constructed form.
        return this.str != null || this.data.length > this.segmentLimit;
    }

    @Override
    void encode(EncodingOutput out, boolean z) throws IOException {
        if (!isConstructed()) {
            byte[] bArr = this.data;
            BitStringEncoding.encodeContents(out, z, bArr, 0, bArr.length);
            return;
        }
        // constructed BIT STRING with indefinite length
        out.writeIdentifier(z, 35);
        out.writeByte(128);
        if (this.str != null) {
            out.writeElements(this.str);
        } else if (this.data.length >= 2) {
            // Only the last segment carries the real pad byte; the earlier ones are written with
            // 0.
            byte b = this.data[0];
            int length = this.data.length;
            int i = length - 1;
            int i2 = this.segmentLimit - 1;
            while (i > i2) {
                // The offset length - i skips the pad byte and the payload already written.
                BitStringEncoding.encodeSegment(out, true, (byte) 0, this.data, length - i, i2);
                i -= i2;
            }
            BitStringEncoding.encodeSegment(out, true, b, this.data, length - i, i);
        }
        // end-of-contents octets
        out.writeByte(0);
        out.writeByte(0);
    }
}
