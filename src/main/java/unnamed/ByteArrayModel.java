/*
 * Wraps its own copy of a byte range, exposes that array, writes it into a same-length
 * destination, and produces separate copies of itself.
 */
package unnamed;

public class ByteArrayModel implements ByteEncodable {

  private byte[] bytes;

  private ByteArrayModel(int size) {
    this.bytes = new byte[size];
  }

  public ByteArrayModel(byte[] src) {
    this(src, 0, src.length);
  }

  public ByteArrayModel(byte[] src, int off, int len) {
    this(len);
    System.arraycopy(src, off, this.bytes, 0, len);
  }

  public int length() {
    return bytes.length;
  }

  /**
   * Returns the backing array itself, so writes through it change this model.
   */
  public byte[] array() {
    return bytes;
  }

  public void writeTo(byte[] dst, int off, int len) {
    // The length must match exactly: a 4-byte model given len 5 throws.
    if (bytes.length != len) {
      throw new IllegalArgumentException("len");
    }
    System.arraycopy(bytes, 0, dst, off, len);
  }

  public ByteArrayModel copy() {
    ByteArrayModel newBByteArray = new ByteArrayModel(bytes.length);
    ByteArrays.copy(bytes, newBByteArray.bytes);
    return newBByteArray;
  }
}
