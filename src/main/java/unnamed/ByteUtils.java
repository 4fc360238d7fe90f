/*
 * Static helpers for byte arrays: element-wise XOR, and copies of a range or of the trailing
 * bytes.
 */
package unnamed;

class ByteUtils {

  public static byte[] xor(byte[] left, byte[] right) {
    byte[] result = new byte[left.length];
    for (int i = 0; i < left.length; i++) {
      // right must be at least as long as left, because only left's length bounds the loop.
      result[i] = (byte) (left[i] ^ right[i]);
    }
    return result;
  }

  // "off" is the number of bytes to copy, "length" the start index in src
  public static byte[] copyRange(byte[] src, int off, int length) {
    if (src.length < off + length) {
      // Shortens the count so the copy stops at src's last byte; for example, a src of 10 bytes
      // with off 8 and start index 5 gives off 5.
      off = src.length - length;
    }

    byte[] ret = new byte[off];
    System.arraycopy(src, length, ret, 0, off);
    return ret;
  }

  public static byte[] lastBytes(byte[] src, int length) {
    return ByteArrays.lastBytes(src, length);
  }

  public static byte[] copyLast(byte[] source, int length) {
    byte[] result = new byte[length];
    System.arraycopy(source, source.length - length, result, 0, length);
    return result;
  }
}
