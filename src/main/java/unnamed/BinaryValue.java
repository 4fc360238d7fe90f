/*
 * Wraps an encoded string that is built either from raw bytes or from text converted to bytes with
 * Charsets.DEFAULT. Instances are equal when the other object is a BinaryValue and both toString()
 * results match.
 */
package unnamed;

@Immutable
public class BinaryValue extends EncodedString {
  public BinaryValue(String value) {
    super(value);
  }

  public static BinaryValue fromBytes(byte[] bytes) {
    return new BinaryValue(ByteCodec.encode(bytes, true));
  }

  public static BinaryValue fromString(String text) {
    return fromBytes(text.getBytes(Charsets.DEFAULT));
  }

  @Override
  public boolean equals(Object other) {
    boolean equal;
    if (other != null && other instanceof BinaryValue && this.toString().equals(other.toString())) {
      equal = true;
    } else {
      equal = false;
    }

    return equal;
  }
}
