/*
 * Adds an authentication tag length and associated data to an IV spec; associated data passes
 * through ByteArrayUtil.copyOf when stored and when read.
 */
package unnamed;

import javax.crypto.spec.IvParameterSpec;

/**
 * Lets you specify the tag length.
 */
public class TaggedIvParameterSpec extends IvParameterSpec {
    private final int tagLength;
    private final byte[] associatedData;

    /**
     * Camel-case alias for the inherited getIV.
     */
    public byte[] getIv() {
        return getIV();
    }

    public int getTagLength() {
        return tagLength;
    }

    public byte[] getAssociatedData() {
        return ByteArrayUtil.copyOf(associatedData);
    }

    public TaggedIvParameterSpec(byte[] iv, int tagLength, byte[] associatedData) {
        super(iv);
        this.tagLength = tagLength;
        this.associatedData = ByteArrayUtil.copyOf(associatedData);
    }

    public TaggedIvParameterSpec(byte[] iv, int tagLength) {
        // Leaves associated data null.
        this(iv, tagLength, null);
    }
}
