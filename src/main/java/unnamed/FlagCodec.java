package unnamed;

import java.io.IOException;

/**
 * Singleton encoder for an item with empty contents; the constructor is private, so use INSTANCE.
 */
public class FlagCodec extends EncodedPrimitive {
    public static final FlagCodec INSTANCE = new FlagCodec();

    // the empty value of a NIL item
    private static final byte[] EMPTY_BYTES = new byte[0];

    /**
     * Return the encoded length of an item with empty contents.
     */
    @Override
    int encodedLength(boolean flag) {
        return Asn1Writer.lengthOfEncoding(flag, 0);
    }

    @Override
    boolean isConstructed() {
        return false;
    }

    /**
     * Write the value defined by this item out to the supplied output stream.
     *
     * @param out the output stream to write to.
     * @throws IOException in case of a problem writing the item to out.
     */
    @Override
    void encode(Asn1Writer out, boolean forceConstructed) throws IOException {
        // Writes tag number 5 with zero content bytes, matching the zero length passed to
        // lengthOfEncoding.
        out.writeEncoding(forceConstructed, 5, EMPTY_BYTES);
    }

    private FlagCodec() {
    }
}
