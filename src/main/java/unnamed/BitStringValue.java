/*
 * Represents a primitive bit string whose first data byte counts the unused trailing bits of the
 * last byte. It works out its encoded size and writes itself through EncoderStream. Its strict and
 * loose primitive forms are both the object itself. Constructors pass bytes, integers or an
 * encoded object's bytes to BitStringBase.
 */
package unnamed;

import java.io.IOException;

public class BitStringValue
        extends BitStringBase {
    @Override
    int encodedLength(boolean withTag) {
        return EncoderStream.encodedLength(withTag, data.length);
    }

    // The first byte holds the number of unused bits; those bits are cleared in the last byte.
    @Override
    void encode(EncoderStream out, boolean withTag)
            throws IOException {
        byte first = data[0];
        int last = data.length - 1;
        // A mask of 255 shifted left by the unused-bit count, ANDed with the last byte and cut to
        // a byte, clears those low bits; for count 3 and last byte 0xFF, 0x7F8 & 0xFF gives 0xF8.
        byte padding = (byte) (255 << (first & 0xff) & data[last]);

        // If masking changed nothing, the data is written as stored; otherwise the first last
        // bytes are written followed by the masked byte, leaving data itself unchanged here.
        if (padding == data[last]) {
            out.writeEncoded(withTag, 3, data);
        } else {
            out.writeEncodedWithLastByte(withTag, 3, data, 0, last, padding);
        }
    }

    static BitStringValue fromOctets(OctetSource value) {
        return new BitStringValue(value.getOctets(), true);
    }

    public static BitStringValue from(BitStringBase value) {
        return (BitStringValue) value.toStrictPrimitive();
    }

    BitStringValue(
            byte[] bytes,
            boolean padBits) {
        super(bytes, padBits);
    }

    public BitStringValue(byte[] bytes, int pad) {
        super(bytes, pad);
    }

    public BitStringValue(
            byte[] bytes) {
        this(bytes, 0);
    }

    public BitStringValue(
            Encodable seq) throws IOException {
        super(seq.toPrimitive().getEncoded(""), 0);
    }

    public BitStringValue(
            int value) {
        super(bytesOf(value), padBitsOf(value));
    }

    public BitStringValue(
            byte value, int pad) {
        super(value, pad);
    }

    @Override
    EncodedPrimitive toStrictPrimitive() {
        return this;
    }

    @Override
    EncodedPrimitive toLoosePrimitive() {
        return this;
    }

    @Override
    boolean isConstructed() {
        return false;
    }
}
