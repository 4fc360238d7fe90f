/*
 * Produces Diffie-Hellman key pairs whose parameters come either from an explicit DHParameterSpec
 * or, after a size-only initialize, from the key size on the next generateKeyPair. That size
 * resolves to configured defaults or to freshly generated domain parameters shared through a
 * static cache. DhKeyPairEngine generates the raw pair, which is wrapped as JCA keys.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Hashtable;

import javax.crypto.spec.DHParameterSpec;

public class DhKeyPairGenerator extends KeyPairGenerator {
    // Generated key generation parameters, keyed by key size
    private static Hashtable keyParamsCache = new Hashtable();
    private static Object cacheLock = new Object();
    DhKeyGenerationParams currentParams;
    DhKeyPairEngine helper;
    int keySize;
    /**
     * False means the next generateKeyPair must resolve parameters from keySize before generating.
     */
    boolean initialized;
    SecureRandom random;

    public DhKeyPairGenerator() {
        super("DH");
        this.helper = new DhKeyPairEngine();
        this.keySize = 2048;
        this.random = CryptoServices.getSecureRandom();
        this.initialized = false;
    }

    @Override
    public void initialize(AlgorithmParameterSpec algorithmParameterSpec, SecureRandom secureRandom) throws InvalidAlgorithmParameterException {
        if (!(algorithmParameterSpec instanceof DHParameterSpec)) {
            throw new InvalidAlgorithmParameterException("parameter object not a DHParameterSpec");
        }
        DHParameterSpec dhParameterSpec = (DHParameterSpec) algorithmParameterSpec;
        // IllegalArgumentException from building the parameters is rethrown as the checked
        // exception the JCA contract declares, keeping the cause.
        try {
            this.currentParams = newParams(secureRandom, dhParameterSpec);
        } catch (IllegalArgumentException e) {
            throw new InvalidAlgorithmParameterException(e.getMessage(), e);
        }
        this.helper.init(this.currentParams);
        this.initialized = true;
    }

    @Override
    public void initialize(int keySize, SecureRandom secureRandom) {
        // Only records size and randomness; parameter resolution, and any cost of generating
        // parameters, is deferred to generateKeyPair.
        this.keySize = keySize;
        this.random = secureRandom;
        this.initialized = false;
    }

    @Override
    public KeyPair generateKeyPair() {
        if (!this.initialized) {
            Integer cacheKey = IntegerUtils.valueOf(this.keySize);
            // Unlocked fast path; a miss falls through to the locked re-check below, so threads
            // racing on the same size generate parameters once.
            if (keyParamsCache.containsKey(cacheKey)) {
                this.currentParams = (DhKeyGenerationParams) keyParamsCache.get(cacheKey);
            } else {
                DHParameterSpec defaultParams = CryptoProvider.CONFIGURATION.getDhDefaultParameters(this.keySize);
                if (defaultParams == null) {
                    // No default parameters for this size: generate them once and cache them
                    synchronized (cacheLock) {
                        if (keyParamsCache.containsKey(cacheKey)) {
                            this.currentParams = (DhKeyGenerationParams) keyParamsCache.get(cacheKey);
                        } else {
                            DhParamsGenerator paramsGenerator = new DhParamsGenerator();
                            paramsGenerator.init(this.keySize, PrimeCertainty.getDefaultCertainty(this.keySize), this.random);
                            this.currentParams = new DhKeyGenerationParams(this.random, paramsGenerator.generateParameters());
                            keyParamsCache.put(cacheKey, this.currentParams);
                        }
                    }
                } else {
                    // Configured defaults bypass the cache and are wrapped with this instance's
                    // random source.
                    this.currentParams = newParams(this.random, defaultParams);
                }
            }
            this.helper.init(this.currentParams);
            this.initialized = true;
        }
        RawKeyPair keyPair = this.helper.generateKeyPair();
        return new KeyPair(new DhPublicKeyImpl((DhPublicKeyParams) keyPair.getPublicKey()), new DhPrivateKeyImpl((DhPrivateKeyParams) keyPair.getPrivateKey()));
    }

    private DhKeyGenerationParams newParams(SecureRandom secureRandom, DHParameterSpec dhParameterSpec) {
        // Specs carrying full domain parameters pass them through; a plain spec keeps only p, g
        // and the private value length L.
        if (dhParameterSpec instanceof DhDomainParameterSpec) {
            return new DhKeyGenerationParams(secureRandom, ((DhDomainParameterSpec) dhParameterSpec).getDomainParameters());
        }
        return new DhKeyGenerationParams(secureRandom, new DhParams(dhParameterSpec.getP(), dhParameterSpec.getG(), null, dhParameterSpec.getL()));
    }
}
