/*
 * Wraps a byte array, passing it through ByteArrayHelper.copyOf both when stored and when read
 * back.
 */
package unnamed;

public class ByteHolder extends ValueHolder {
   final byte[] bytes;

   public byte[] getBytes() {
      return ByteArrayHelper.copyOf(this.bytes);
   }

   public ByteHolder(byte[] bytes) {
      super(false);
      this.bytes = ByteArrayHelper.copyOf(bytes);
   }
}
