/*
 * Derives key bytes, and optionally IV bytes, from the inherited password and salt by hashing them
 * repeatedly with one digest. Each block after the first also chains in the previous block's hash.
 * Both derive methods draw their bytes from the single private generator nextBytes.
 */
package unnamed;

public class HmacDrbgGenerator extends KeyDerivationBase
{
    private HashFunction digest;
    
    public HmacDrbgGenerator() {
        this.digest = HashFunctions.create();
    }
    
    @Override
    public DerivedParameters deriveKeyWithIv(final int keySize, final int ivSize) {
        // Sizes are given in bits and truncated to whole bytes, so 130 bits gives 16 bytes. The
        // key takes the first keyBytes of the shared buffer and the IV follows it.
        final int keyBytes = keySize / 8;
        final int ivBytes = ivSize / 8;
        final byte[] nextBytes = this.nextBytes(keyBytes + ivBytes);
        return new VEWatermarkParam1(new KeyMaterial(nextBytes, 0, keyBytes), nextBytes, keyBytes, ivBytes);
    }
    
    @Override
    public DerivedParameters deriveKey(final int keySize) {
        final int keyBytes = keySize / 8;
        return new KeyMaterial(this.nextBytes(keyBytes), 0, keyBytes);
    }
    
    private byte[] nextBytes(final int length) {
        int left = length;
        final int outputSize = this.digest.getOutputSize();
        final byte[] essentialFeatures = new byte[outputSize];
        final byte[] array = new byte[length];
        int offset = 0;
        // Each round hashes the previous block (if any), then the password and salt
        while (true) {
            this.digest.update(this.password, 0, this.password.length);
            this.digest.update(this.salt, 0, this.salt.length);
            this.digest.doFinal(essentialFeatures, 0);
            int chunk;
            final int remaining = chunk = left;
            // The last round copies only what is still needed: with a 20-byte digest and 48 bytes
            // requested, the chunks are 20, 20, then 8.
            if (remaining > outputSize) {
                chunk = outputSize;
            }
            System.arraycopy(essentialFeatures, 0, array, offset, chunk);
            offset += chunk;
            left = remaining - chunk;
            // A zero length copies nothing in the first round and returns an empty array.
            if (left == 0) {
                break;
            }
            this.digest.reset();
            this.digest.update(essentialFeatures, 0, outputSize);
        }
        return array;
    }
}
