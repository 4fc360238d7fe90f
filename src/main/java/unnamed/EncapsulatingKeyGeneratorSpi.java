/*
 * A JCA key-generator engine that either makes a new shared secret encapsulated to a public key or
 * recovers a secret from a given encapsulation with a private key. The choice depends on which
 * spec engineInit received. engineInit keeps the random source and exactly one of the two specs,
 * setting the other to null, and engineGenerateKey branches on whichever is set. Both branches
 * return an EncapsulatedSecretKey that pairs a SecretKeySpec with the encapsulation bytes, then
 * discard the intermediate secret. Only the spec-based init is supported, so it must run before
 * engineGenerateKey.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.DestroyFailedException;

public class EncapsulatingKeyGeneratorSpi extends KeyGeneratorSpi {
    private SecureRandom random;
    private KeyExtractionSpec keySpec;
    private KeyGenerationSpec paramSpec;

    @Override
    protected void engineInit(AlgorithmParameterSpec algorithmParameterSpec, SecureRandom secureRandom)
            throws InvalidAlgorithmParameterException {
        // Stored as given, possibly null, and used only by the generation branch.
        this.random = secureRandom;
        if (algorithmParameterSpec instanceof KeyGenerationSpec) {
            this.paramSpec = (KeyGenerationSpec) algorithmParameterSpec;
            this.keySpec = null;
        } else if (algorithmParameterSpec instanceof KeyExtractionSpec) {
            this.paramSpec = null;
            this.keySpec = (KeyExtractionSpec) algorithmParameterSpec;
        } else {
            // Any other spec type, and null (instanceof is false for null), is rejected here.
            throw new InvalidAlgorithmParameterException("unknown spec");
        }
    }

    @Override
    protected void engineInit(SecureRandom secureRandom) {
        // Without a spec neither branch could pick a key, so plain init is refused.
        throw new UnsupportedOperationException("Operation not supported");
    }

    @Override
    protected void engineInit(int i, SecureRandom secureRandom) {
        throw new UnsupportedOperationException("Operation not supported");
    }

    @Override
    protected SecretKey engineGenerateKey() {
        KeyGenerationSpec generationSpec = this.paramSpec;
        if (generationSpec != null) {
            // The spec's public key must be an EncapsulationPublicKey, or this cast throws
            // ClassCastException.
            EncapsulationPublicKey publicKey = (EncapsulationPublicKey) generationSpec.getPublicKey();
            EncapsulatedSecret secret = new EncapsulatedSecretGenerator(this.random).generateEncapsulated(publicKey.getKeyParams());
            EncapsulatedSecretKey key = new EncapsulatedSecretKey(new SecretKeySpec(secret.getSecret(), this.paramSpec.getKeyAlgorithmName()), secret.getEncapsulation());
            try {
                // SecretKeySpec copies the bytes it is given, so destroying the secret afterwards
                // leaves the returned key intact.
                secret.destroy();
                return key;
            } catch (DestroyFailedException e) {
                // If destroy fails, no key is returned at all.
                throw new IllegalStateException("key cleanup failed");
            }
        } else {
            EncapsulatedSecretExtractor extractor = new EncapsulatedSecretExtractor(((EncapsulationPrivateKey) this.keySpec.getPrivateKey()).getKeyParams());
            byte[] encapsulation = this.keySpec.getEncapsulation();
            byte[] secret = extractor.extractSecret(encapsulation);
            EncapsulatedSecretKey key = new EncapsulatedSecretKey(new SecretKeySpec(secret, this.keySpec.getKeyAlgorithmName()), encapsulation);
            // Safe to clear here because SecretKeySpec already took its own copy of these bytes.
            ByteArrays.clear(secret);
            return key;
        }
    }
}
