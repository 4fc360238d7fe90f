/*
 * Wraps a non-null Base64 string and decodes it on demand to bytes, to text in the shared charset,
 * or to a non-negative integer. Equality and hashing compare the encoded text, not the decoded
 * bytes.
 */
package unnamed;

import java.io.Serializable;
import java.math.BigInteger;

@ImmutableValue
public class Base64Value implements Serializable {
   private final String value;

   public String toString() {
      return this.value;
   }

   public int hashCode() {
      return this.value.hashCode();
   }

   public boolean equals(Object obj) {
      return obj == null ? false : obj instanceof Base64Value && this.toString().equals(obj.toString());
   }

   public String decodeToString() {
      return new String(this.decode(), CharsetHolder.CHARSET);
   }

   public BigInteger decodeToBigInteger() {
      // Signum 1 reads the bytes as a big-endian magnitude, so a single byte 0xFF gives 255, not
      // -1.
      return new BigInteger(1, this.decode());
   }

   public byte[] decode() {
      return Base64Decoding.decode(this.value);
   }

   public Base64Value(String value) {
      if (value == null) {
         throw new IllegalArgumentException("The Base64 value must not be null");
      } else {
         this.value = value;
      }
   }
}
