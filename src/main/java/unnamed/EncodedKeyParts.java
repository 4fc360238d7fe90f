/*
 * Holds an encoded key part plus an optional second part, either parsed from a byte sequence or
 * given directly. The byte constructor reads elements in order with a SequenceReader and leaves
 * the optional part null when no second element follows. toBytes joins the key part's encoding
 * with the encoding of the optional part's value through EncodingUtils.combine.
 */
package unnamed;

import java.io.IOException;

public class EncodedKeyParts {
    private final KeyPart keyPart;
    private final OptionalPart optionalPart;

    public EncodedKeyParts(byte[] encoded) throws IOException {
        // The first element is the key part; a second element, if present, is the optional part.
        SequenceReader reader = new SequenceReader(encoded);
        this.keyPart = new KeyPart(reader.readNext().getEncoded());
        EncodedElement nextElement = reader.readNext();
        if (nextElement != null) {
            this.optionalPart = new OptionalPart(nextElement.getEncoded());
        } else {
            this.optionalPart = null;
        }
    }

    public EncodedKeyParts(KeyPart keyPart, OptionalPart optionalPart) {
        this.keyPart = keyPart;
        this.optionalPart = optionalPart;
    }

    public KeyPart getKeyPart() {
        return this.keyPart;
    }

    public OptionalPart getOptionalPart() {
        return this.optionalPart;
    }

    public byte[] toBytes() throws IOException {
        return EncodingUtils.combine(this.keyPart.getEncoded(), this.optionalPart.getValue().getEncoded());
    }
}
