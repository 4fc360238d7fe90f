/*
 * Wraps a byte array as a primitive, non-constructed encodable value. Its text form decodes the
 * bytes, equality and hashing go by content, and encoding writes the bytes under tag 26.
 */
package unnamed;

import java.io.IOException;

public class ByteStringPrimitive extends EncodablePrimitive
{
  /**
   * Holds the caller's array itself, since the constructor stores the reference it is given.
   */
  private final byte[] bytes;

  @Override
  public String toString() {
    return asText();
  }

  public String asText() {
    return TextCodec.fromBytes(bytes);
  }

  @Override
  public int hashCode() {
    return ByteArrays.hash(bytes);
  }

  @Override
  int encodedLength() {
    // Size is the length field for the byte count, one byte for the tag, then the content. For
    // example, 5 bytes give lengthFieldSize(5) + 1 + 5.
    return EncodingLengths.lengthFieldSize(bytes.length) + 1 + bytes.length;
  }

  @Override
  boolean sameContent(final EncodablePrimitive builtinMapEntry) {
    if (!(builtinMapEntry instanceof ByteStringPrimitive)) {
      return false;
    }
    final var other = (ByteStringPrimitive) builtinMapEntry;
    return ByteArrays.equal(bytes, other.bytes);
  }

  // Writes the content under tag 26.
  @Override
  void encode(final EncodingOutput x) throws IOException {
    x.writeTagged(26, bytes);
  }

  @Override
  boolean isConstructed() {
    return false;
  }

  ByteStringPrimitive(final byte[] bytes)
  {
    this.bytes = bytes;
  }
}
