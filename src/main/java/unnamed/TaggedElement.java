/*
 * Builds a tagged element whose content is the BER encodings of a vector's elements, concatenated,
 * and writes it with an indefinite length closed by two zero bytes.
 */
package unnamed;

import codec.WrappedException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class TaggedElement extends TaggedElementBase {

    /**
     * Every element must be an EncodableElement, or the cast throws ClassCastException. An
     * IOException becomes an unchecked WrappedException, and an empty vector yields an empty
     * array.
     */
    private static byte[] encodeContent(ElementVector content) {
        ByteArrayOutputStream ct = new ByteArrayOutputStream();
        for (int index = 0; index != content.size(); ++index) {
            try {
                EncodableElement obj = (EncodableElement) content.get(index);
                ct.write((obj).getEncoded("BER"));
            } catch (IOException exception) {
                throw new WrappedException("malformed object: " + exception, exception);
            }
        }
        return ct.toByteArray();
    }
    public TaggedElement(int tagNo, ElementVector content) {
        super(true, tagNo, encodeContent(content));
    }

    @Override
    void write(EncodingOutput out) throws IOException {
        int classBits = isConstructed ? 96 : 64;
        out.writeTag(classBits, tagNumber);
        // indefinite length, closed by two zero bytes
        out.writeByte(0x80);
        out.writeBytes(content);
        out.writeByte(0);
        out.writeByte(0);
    }
}
