/*
 * Produces secret keys through a key-encapsulation mechanism behind the JCA KeyGenerator service
 * interface. The parameter spec given to engineInit picks one of two modes. A generate spec yields
 * a fresh secret encapsulated under a public key. An extract spec recovers the secret from a given
 * encapsulation with a private key. engineInit with one of these specs must run before
 * engineGenerateKey, since the init forms taking only a key size or a random source throw.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.DestroyFailedException;

public class KemKeyGeneratorSpi extends KeyGeneratorSpi {

    /**
     * Only the generate mode passes this to the generator; the extract path ignores it.
     */
    private SecureRandom random;
    private KeyExtractSpec spec;
    private KeyGenerateSpec wrapEngineSpec;

    protected void engineInit(SecureRandom random) {
        throw new UnsupportedOperationException("Operation not supported");
    }

    protected void engineInit(int keysize, SecureRandom random) {
        throw new UnsupportedOperationException("Operation not supported");
    }

    /**
     * Each call clears the other mode's spec, so the latest init decides which branch
     * engineGenerateKey takes; any other spec type, null included, falls to the exception.
     */
    protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
        this.random = random;
        if (params instanceof KeyGenerateSpec) {
            this.wrapEngineSpec = (KeyGenerateSpec) params;
            this.spec = null;
        } else if (params instanceof KeyExtractSpec) {
            this.wrapEngineSpec = null;
            this.spec = (KeyExtractSpec) params;
        } else {
            throw new InvalidAlgorithmParameterException("unknown spec");
        }
    }

    protected SecretKey engineGenerateKey() {
        EncapsulatedSecretKey cKey;
        if (this.wrapEngineSpec != null) {
            // Generate a fresh secret and its encapsulation for the given public key.
            KemPublicKey algKey = (KemPublicKey) this.wrapEngineSpec.getPublicKey();
            EncapsulatedSecret result = new KemGenerator(this.random).generateEncapsulated(algKey.getKeyParameters());
            cKey = new EncapsulatedSecretKey(new SecretKeySpec(result.getSecret(), this.wrapEngineSpec.getKeyAlgorithmName()), result.getEncapsulation());
            try {
                // SecretKeySpec holds its own copy of the secret bytes, so destroying the
                // intermediate result leaves the returned key usable.
                result.destroy();
            } catch (DestroyFailedException e) {
                throw new IllegalStateException("key cleanup failed");
            }
        } else {
            // Recover the secret from the encapsulation with the private key.
            KemExtractor gen = new KemExtractor(((KemPrivateKey) this.spec.getPrivateKey()).getKeyParameters());
            byte[] salt = this.spec.getEncapsulation();
            byte[] key = gen.extractSecret(salt);
            // The encapsulation taken from the spec is attached to the returned key unchanged, in
            // the same shape as the generate branch.
            cKey = new EncapsulatedSecretKey(new SecretKeySpec(key, this.spec.getKeyAlgorithmName()), salt);
            // Zeroing the local array does not affect the key, because SecretKeySpec keeps its own
            // copy.
            ArrayUtil.clear(key);
        }
        return cKey;
    }
}
