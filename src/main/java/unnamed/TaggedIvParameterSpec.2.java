/*
 * Extends the standard IV parameter spec with an authentication tag and a tag length carried
 * alongside the IV.
 */
package unnamed;

import javax.crypto.spec.IvParameterSpec;

/**
  IvParameterSpec with Auth Tag attached as metadata.
 */
public class TaggedIvParameterSpec extends IvParameterSpec {
  private final int tagLength;
  private final byte[] tag;

  public byte[] getIv() {
    // The standard IvParameterSpec.getIV returns a new copy of the IV on each call.
    return super.getIV();
  }

  public int getTagLength() {
    return tagLength;
  }

  public byte[] getTag() {
    return ByteArrays.copy(tag);
  }

  public TaggedIvParameterSpec(byte[] iv, int tagLength, byte[] tag) {
    super(iv);

    this.tagLength = tagLength;
    this.tag = ByteArrays.copy(tag);
  }

  public TaggedIvParameterSpec(byte[] iv, int tagLength) {
    // Builds a spec without a tag by passing null as the tag.
    this(iv, tagLength, null);
  }
}
