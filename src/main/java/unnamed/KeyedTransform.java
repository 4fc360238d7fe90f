/*
 * Builds a keyed operation from a stored key and the encoded input bytes, and wraps the built
 * operation as a TransformResult.
 */
package unnamed;

public class KeyedTransform {
   private final ByteEncoder codec;
   private final byte[] key;

   public TransformResult transform(byte[] apiKey) {
      try {
         return TransformResult.of(KeyedOperationBuilder.newBuilder().withKey(new KeyMaterial(this.key)).withInput(this.codec.encode(apiKey)).build());
      } catch (Exception e) {
         // Any failure is rethrown unchecked, keeping the original message and cause.
         throw new RuntimeException(e.getMessage(), e);
      }
   }

   public KeyedTransform(ByteEncoder codec, byte[] key) {
      this.codec = codec;
      this.key = key;
   }
}
