/*
 * Writes a context-specific tagged ASN.1 value and reports the matching encoded length. The value
 * either wraps its content explicitly or implicitly replaces the content's own tag. An empty value
 * is written as a constructed tag with zero length.
 */
package unnamed;

import java.io.IOException;

public class SizedChunk extends TaggedValue {
    private static final byte[] EMPTY_BYTES = new byte[0];

    public SizedChunk(boolean unencryptedKey, int id, ContentValue publicKey) {
        super(unencryptedKey, id, publicKey);
    }

    @Override
    boolean isConstructed() {
        // Explicit tags and empty values always count as constructed.
        if (!empty) {
            if (explicit) {
                return true;
            }
            return content.getObject().asPrimitive().isConstructed();
        }
        return true;
    }

    @Override
    int encodedLength() {
        // length of this tagged object
        int length;
        if (!empty) {
            int baseLength = content.getObject().asPrimitive().encodedLength();

            // If tagLength gives 1 and lengthOfLength gives 1, a 3-byte content encodes to 1 + 1 +
            // 3 = 5 bytes explicitly and to 1 + 2 = 3 bytes implicitly.
            if (explicit) {
                length = LengthCalculator.tagLength(
                        tagNo)
                        + LengthCalculator.lengthOfLength(baseLength);
            } else {
                // the content's own tag is replaced by this one
                baseLength--;
                length = LengthCalculator.tagLength(tagNo);
            }
            return length + baseLength;
        }
        // tag plus a zero length byte
        return LengthCalculator.tagLength(tagNo) + 1;
    }

    @Override
    void encode(EncodingOutput out)
            throws IOException {
        if (!empty) {
            PrimitiveValue obj = content.getObject().asPrimitive();
            if (explicit) {
                out.writeTag(0xa0, tagNo);
                // explicit tagging
                out.writeLength(obj.encodedLength());
                out.writeObject(obj);
            } else {
                // Implicit tagging keeps the content's constructed flag: 0xa0 for constructed
                // content, 0x80 for primitive content.
                out.writeTag(obj.isConstructed() ? 0xa0 : 0x80, tagNo);
                out.writeImplicitObject(obj);
            }
        } else {
            out.writeEncoded(0xa0, tagNo, EMPTY_BYTES);
        }
    }
}
