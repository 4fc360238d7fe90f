/*
 * Builds a MAC operator whose secret key, algorithm descriptor and Mac are all created up front
 * when build() runs. The setters record a random source, a JCA source for the helper and optional
 * algorithm parameters. The inner encryptor reads the builder's current helper in its constructor,
 * so provider changes must come before build(). Bytes written to the operator's stream update the
 * Mac, and getMac() finishes the computation.
 */
package unnamed;

import java.io.OutputStream;
import java.security.AlgorithmParameters;
import java.security.Provider;
import java.security.SecureRandom;

import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;

import org.bouncycastle.cms.CMSException;

public class CmsContentEncryptorBuilder {
    private AlgorithmParameters algorithmParameters;
    private final EncryptionAlgorithm encryptionAlgorithm;
    /**
     * Uses the default JCA source until a setProvider overload replaces it; the last call wins.
     */
    private CryptoHelper helper = new CryptoHelper(new DefaultJcaSource());
    private final int keySize;
    private SecureRandom random;

    public CmsContentEncryptorBuilder setRandom(SecureRandom secureRandom) {
        this.random = secureRandom;
        return this;
    }

    public CmsContentEncryptorBuilder setProvider(Provider provider) {
        this.helper = new CryptoHelper(new ProviderJcaSource(provider));
        return this;
    }

    public CmsContentEncryptorBuilder setProvider(String providerName) {
        this.helper = new CryptoHelper(new NamedProviderJcaSource(providerName));
        return this;
    }

    public CmsContentEncryptorBuilder setAlgorithmParameters(AlgorithmParameters algorithmParameters) {
        this.algorithmParameters = algorithmParameters;
        return this;
    }

    /**
     * Each call generates a fresh key, so two operators from one builder never share a key.
     */
    public MacOperator build() throws CMSException {
        return new CmsOutputEncryptor(this.encryptionAlgorithm, this.keySize, this.algorithmParameters, this.random);
    }

    public CmsContentEncryptorBuilder(EncryptionAlgorithm encryptionAlgorithm, int keySize) {
        this.encryptionAlgorithm = encryptionAlgorithm;
        this.keySize = keySize;
    }

    public CmsContentEncryptorBuilder(EncryptionAlgorithm encryptionAlgorithm) {
        // The -1 makes the encryptor call the key generator's default-size init.
        this(encryptionAlgorithm, -1);
    }

    class CmsOutputEncryptor implements MacOperator {
        private SecretKey key;
        private AlgorithmDescriptor algorithmIdentifier;
        private Mac mac;

        @Override
        public KeyMaterial getKey() {
            return new SecretKeyMaterial(this.algorithmIdentifier, this.key);
        }

        @Override
        public AlgorithmDescriptor getAlgorithmDescriptor() {
            return this.algorithmIdentifier;
        }

        @Override
        public OutputStream getOutputStream() {
            return new MacUpdatingOutputStream(this.mac);
        }

        @Override
        public byte[] getMac() {
            // Mac.doFinal resets the Mac, so a later call covers only bytes written after this
            // one.
            return this.mac.doFinal();
        }

        CmsOutputEncryptor(EncryptionAlgorithm encryptionAlgorithm, int keySize, AlgorithmParameters algorithmParameters, SecureRandom secureRandom) throws CMSException {
            AlgorithmParameters resolvedParameters;
            KeyGenerator keyGenerator = CmsContentEncryptorBuilder.this.helper.createKeyGenerator(encryptionAlgorithm);
            // The same random source seeds both key generation and any parameter generation below.
            if (secureRandom == null) {
                secureRandom = new SecureRandom();
            }
            // a negative key size leaves the generator's default size
            if (keySize < 0) {
                keyGenerator.init(secureRandom);
            } else {
                keyGenerator.init(keySize, secureRandom);
            }
            this.key = keyGenerator.generateKey();
            // Parameters set on the builder win; otherwise the helper derives them from the new
            // key.
            if (algorithmParameters == null) {
                resolvedParameters = CmsContentEncryptorBuilder.this.helper.generateParameters(encryptionAlgorithm, this.key, secureRandom);
            } else {
                resolvedParameters = algorithmParameters;
            }
            this.algorithmIdentifier = CmsContentEncryptorBuilder.this.helper.getAlgorithmDescriptor(encryptionAlgorithm, resolvedParameters);
            // Runs last because the descriptor carries the resolved parameters the Mac needs.
            this.mac = CmsContentEncryptorBuilder.this.helper.createMac(this.key, this.algorithmIdentifier);
        }
    }
}
