/*
 * Holds a byte array: the constructor stores, and getBytes returns, the result of ByteArrays.copy,
 * while getRawBytes returns the stored field itself.
 */
package unnamed;

public class ByteArrayHolder extends AbstractValue {
  private final byte[] bytes;

  public byte[] getBytes() {
    return ByteArrays.copy(bytes);
  }

  // returns the stored array without copying
  byte[] getRawBytes() {
    return bytes;
  }

  public ByteArrayHolder(final ValueMapper mapper, final byte[] bytes) {
    super(false, mapper);
    this.bytes = ByteArrays.copy(bytes);
  }
}
