/*
 * Byte-array value whose public constructor always passes true as the base class flag.
 */
package unnamed;

public class ByteArrayValue
    extends ByteArrayValueBase {
  ByteArrayValue(byte[] fp, boolean bcImpl) {
    super(fp, bcImpl);
  }

  public ByteArrayValue(byte[] fp) {
    this(fp, true);
  }
}
