/*
 * Builds key derivation input by DER-encoding a SharedInfo made of the algorithm, the shared
 * secret and the key size as bytes. Any IOException from encoding becomes an
 * IllegalStateException.
 */
package unnamed;

import java.io.IOException;

class KeyDeriver
    implements KdfMaterialGenerator
{
    @Override
    public byte[] deriveKey(AlgorithmIdentifier algorithm, int keySize, byte[] sharedSecret)
    {
        SharedInfo gen = new SharedInfo(algorithm, sharedSecret, IntEncoding.toBytes(keySize));

        try
        {
            return gen.getEncoded("DER");
        }
        catch (IOException e)
        {
            throw new IllegalStateException("Unable to create KDF material: " + String.valueOf(e));
        }
    }
}
