/*
 * Builds password-based secret keys from PBEKeySpec input, using the iteration count, key size, IV
 * length and extra size fixed at construction. Without a salt no parameters are derived and the
 * key carries only the spec; otherwise PbeParameterDeriver derives them first.
 */
package unnamed;

import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.SecretKey;
import javax.crypto.spec.PBEKeySpec;

public class PbeKeyFactory extends SecretKeyFactoryBase
{

    @Override
    protected SecretKey engineGenerateSecret(final KeySpec keySpec) throws InvalidKeySpecException
    {
        // Any other KeySpec type, and null, fails the instanceof test and is rejected.
        if (!(keySpec instanceof PBEKeySpec)) throw new InvalidKeySpecException("Invalid KeySpec");

        final PBEKeySpec pbeSpec = (PBEKeySpec) keySpec;
        // A null salt skips derivation entirely, so the returned key holds null derived
        // parameters.
        if (pbeSpec.getSalt() == null)
            return new PbeSecretKey(this.algorithmName, this.algorithmId, this.iterationCount, this.keySizeBits, this.ivLength, this.extraSize, pbeSpec, null);

        DerivedKeyParameters key;

        // hasExtraParam picks the derivation that also takes extraSize; otherwise extraSize is
        // only passed through to the key.
        if (this.hasExtraParam)
            key = PbeParameterDeriver.INSTANCE.deriveParametersWithExtra(pbeSpec, this.iterationCount, this.keySizeBits, this.ivLength, this.extraSize);
        else
            key = PbeParameterDeriver.INSTANCE.deriveParameters(pbeSpec, this.iterationCount, this.keySizeBits, this.ivLength);

        return new PbeSecretKey(this.algorithmName, this.algorithmId, this.iterationCount, this.keySizeBits, this.ivLength, this.extraSize, pbeSpec, key);
    }

    public PbeKeyFactory(final String keyAlgorithmName, final KeyAlgorithmId kniServerProvider, final boolean hasExtraParam, final int iterations, final int bitLength,
                         final int ivLength, final int extraSize)
    {
        super(keyAlgorithmName, kniServerProvider);
        this.hasExtraParam = hasExtraParam;
        this.iterationCount = iterations;
        this.keySizeBits = bitLength;
        this.ivLength = ivLength;
        this.extraSize = extraSize;
    }

    private boolean hasExtraParam;
    private int iterationCount;
    private int ivLength;
    private int keySizeBits;
    private int extraSize;
}
