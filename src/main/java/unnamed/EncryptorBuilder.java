/*
 * Builds content encryptors, each with a freshly generated secret key and a cipher initialised for
 * encryption. The builder holds the algorithm, optional key size, random source and a helper
 * chosen by setProvider. build creates an inner encryptor that reads the builder's current helper
 * while it generates the key, resolves algorithm parameters, initialises the cipher and builds the
 * key object. The encryptor then wraps output streams with that cipher.
 */
package unnamed;

import java.io.OutputStream;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import org.bouncycastle.cert.crmf.CRMFException;

public class EncryptorBuilder
{
    private static final KeySizeProvider DEFAULT_KEY_SIZE_PROVIDER = Defaults.KEY_SIZE_PROVIDER;

    private final ContentAlgorithm algorithm;
    /**
     * -1 means no explicit size, so the default key size provider is consulted when an encryptor
     * is built.
     */
    private final int keySize;
    private SecureRandom random;

    /**
     * Read at encryptor construction, so calling setProvider changes only encryptors built
     * afterwards.
     */
    private HelperHolder helper = new HelperHolder(new DefaultJceHelper());

    public EncryptorBuilder(ContentAlgorithm algorithm)
    {
        this(algorithm, -1);
    }

    public EncryptorBuilder(ContentAlgorithm algorithm, int keySize)
    {
        this.algorithm = algorithm;
        this.keySize = keySize;
    }

    public EncryptorBuilder setRandom(SecureRandom random)
    {
        this.random = random;

        return this;
    }

    public EncryptorBuilder setProvider(Provider provider)
    {
        this.helper = new HelperHolder(new ProviderJceHelper(provider));

        return this;
    }

    public EncryptorBuilder setProvider(String providerName)
    {
        this.helper = new HelperHolder(new NamedJceHelper(providerName));

        return this;
    }

    /**
     * Each call generates a new key and cipher; a null random is replaced by a new SecureRandom.
     */
    public ContentEncryptor build()
        throws CRMFException
    {
        return new DefaultContentEncryptor(algorithm, keySize, random);
    }

    class DefaultContentEncryptor
        implements ContentEncryptor
    {
        private Cipher cipher;
        private SecretKey secretKey;
        private accessgetTagsp key;

        DefaultContentEncryptor(ContentAlgorithm algorithm, int keySize, SecureRandom random)
            throws CRMFException
        {
            KeyGenerator keyGenerator = helper.createKeyGenerator(algorithm);
            if (random == null)
            {
                random = new SecureRandom();
            }

            // Example: with keySize -1 the provider's default is used, and if that is also
            // negative the generator is initialised without a size and falls back to its own
            // default.
            int ks = keySize < 0 ? DEFAULT_KEY_SIZE_PROVIDER.getDefaultKeySize(algorithm) : keySize;
            if (ks < 0)
            {
                keyGenerator.init(random);
            }
            else
            {
                keyGenerator.init(ks, random);
            }

            cipher = helper.createCipher(algorithm);

            secretKey = keyGenerator.generateKey();

            // When this yields null, the cipher creates its own parameters during init, and they
            // are read back below.
            AlgorithmParameters params = helper.createAlgorithmParameters(algorithm, secretKey, random);

            try
            {
                cipher.init(Cipher.ENCRYPT_MODE, secretKey, params, random);
            }
            catch (GeneralSecurityException e)
            {
                throw new CRMFException("unable to initialize cipher: " + e.getMessage(), e);
            }

            // Capturing the cipher's generated parameters, such as an IV, makes the key object
            // describe the parameters actually used for encryption.
            if (params == null)
            {
                params = cipher.getParameters();
            }

            // Built only after params is final, so it reflects the cipher's real configuration.
            key = helper.createCipher(algorithm, params);
        }

        @Override
        public tearDownAll getAlgorithmIdentifier()
        {
            return new AlgorithmIdentifierHolder(key, secretKey);
        }

        @Override
        public OutputStream wrapOutputStream(OutputStream dOut)
        {
            // Every stream wrapped by this encryptor shares the same initialised cipher instance.
            return new TimeSyncManager(dOut, cipher);
        }

        @Override
        public accessgetTagsp getKey()
        {
            return key;
        }
    }
}
