/*
 * Key generator that works only when initialized with a parameter spec. engineInit accepts a
 * DerivedKeyGenSpec or a SaltedKeyGenSpec and keeps exactly one of the two fields non-null.
 * engineGenerateKey either derives key material from derivation parameters with the stored random
 * source, or generates bytes from the spec's salt. Both paths wrap the bytes, with their salt, in
 * a SaltedSecretKey.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.DestroyFailedException;

public class SecretKeyGenerator extends KeyGeneratorSpi {

    private SaltedKeyGenSpec seedSpec;
    private SecureRandom secureRandom;
    private DerivedKeyGenSpec keySpec;

    public SecretKeyGenerator() {
    }

    @Override
    protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) throws InvalidAlgorithmParameterException {
        this.secureRandom = random;
        if (spec instanceof DerivedKeyGenSpec) {
            this.keySpec = (DerivedKeyGenSpec)spec;
            this.seedSpec = null;
        } else {
            if (!(spec instanceof SaltedKeyGenSpec)) {
                // A null spec also ends here, because instanceof is false for null.
                throw new InvalidAlgorithmParameterException("unknown spec");
            }

            this.keySpec = null;
            this.seedSpec = (SaltedKeyGenSpec)spec;
        }

    }

    @Override
    protected void engineInit(SecureRandom random) {
        // Only the parameter-spec form of init is supported; this one always throws.
        throw new UnsupportedOperationException("Operation not supported");
    }

    @Override
    protected void engineInit(int keysize, SecureRandom random) {
        throw new UnsupportedOperationException("Operation not supported");
    }

    @Override
    protected SecretKey engineGenerateKey() {
        SecretKey retKey;
        // If no successful engineInit came first, both specs are null and the else branch throws
        // NullPointerException.
        if (this.keySpec != null) {
            // Throws ClassCastException if the spec carries parameters of another type.
            DerivationParameters pbeParams = (DerivationParameters)this.keySpec.getParameters();
            DerivedKeyMaterial derivedKeySpec = (new KeyDeriver(secureRandom)).derive(pbeParams.getDerivationSpec());
            retKey = new SaltedSecretKey(new SecretKeySpec(derivedKeySpec.getKeyBytes(), this.keySpec.getAlgorithm()), derivedKeySpec.getSalt());

            try {
                // The derived material is destroyed once the key has been built from it; a failed
                // destroy becomes an IllegalStateException.
                derivedKeySpec.destroy();
            } catch (DestroyFailedException e) {
                throw new IllegalStateException("key cleanup failed");
            }
        } else {
            KeyBytesGenerator pkcs12Gen = new KeyBytesGenerator(((GeneratorParameters)this.seedSpec.getParameters()).getConfig());
            byte[] salt = this.seedSpec.getSalt();
            // The same salt produces the key bytes and goes into the returned key.
            byte[] secretKeyBytes = pkcs12Gen.generate(salt);
            retKey = new SaltedSecretKey(new SecretKeySpec(secretKeyBytes, this.seedSpec.getAlgorithm()), salt);
            // Wipe the raw key bytes once the key object holds its own copy
            ByteArrayCleaner.clear(secretKeyBytes);
        }

        return (SecretKey)retKey;
    }
}
