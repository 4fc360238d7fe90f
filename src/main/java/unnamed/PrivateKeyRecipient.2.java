/*
 * Builds content decryptors from a private key. createDecryptor first unwraps the encrypted
 * content key through PrivateKeyUnwrapper, then builds a cipher for the content algorithm with
 * that key, and returns a StreamDecryptor that wraps input streams around that cipher. setProvider
 * and setProviderName replace the cipher helper and set what the unwrapper uses, so they take
 * effect only for later createDecryptor calls; the last setter called wins.
 */
package unnamed;

import java.io.InputStream;
import java.security.Key;
import java.security.PrivateKey;
import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.cert.crmf.CRMFException;
import org.bouncycastle.operator.OperatorException;

public class PrivateKeyRecipient
    implements DecryptorFactory
{
    private PrivateKey privateKey;
    private CipherHelper contentHelper;
    private Provider provider;
    private String providerName;

    public PrivateKeyRecipient(PrivateKey privateKey)
    {
        // Default helper, used until a setter replaces it; with both provider fields null the
        // unwrapper is left on its own defaults.
        contentHelper = new CipherHelper(new DefaultCryptoHelper());
        provider = null;
        providerName = null;

        this.privateKey = privateKey;
    }

    /**
     * Creates a decryptor for the content, using the content encryption key unwrapped with the private key.
     *
     * @param recipientTags the algorithm used to wrap the content encryption key.
     * @param contentEncryptionTags the content encryption algorithm, including parameters.
     * @param encryptedContentEncryptionKey the encrypted content encryption key.
     * @return a content decryptor.
     * @throws CRMFException if the key cannot be unwrapped.
     */
    @Override
    public StreamDecryptor createDecryptor(AlgorithmSpec recipientTags, final AlgorithmSpec contentEncryptionTags, byte[] encryptedContentEncryptionKey)
            throws CRMFException
    {
        // Unwrapping comes first because the cipher needs the key; a CRMFException from it ends
        // the call before any cipher is built.
        Key secretKey = createSecretKey(recipientTags, contentEncryptionTags, encryptedContentEncryptionKey);
        final Cipher cipher = contentHelper.createContentCipher(secretKey, contentEncryptionTags);

        return new StreamDecryptor()
        {
            @Override
            public AlgorithmSpec getAlgorithm()
            {
                return contentEncryptionTags;
            }

            @Override
            public InputStream getDecryptingStream(InputStream contentStream)
            {
                // Every stream from one decryptor is wrapped around the same Cipher object built
                // above.
                return new DecryptingInputStream(contentStream, cipher);
            }
        };
    }

    private Key createSecretKey(AlgorithmSpec recipientTags, AlgorithmSpec contentEncryptionTags, byte[] encryptedContentEncryptionKey)
        throws CRMFException
    {
        try
        {
            PrivateKeyUnwrapper keyGen = new PrivateKeyUnwrapper(recipientTags, privateKey);

            // At most one of provider and providerName is non-null, since each setter clears the
            // other.
            if (provider != null)
            {
                keyGen.setProvider(provider);
            }

            if (providerName != null)
            {
                keyGen.setProviderName(providerName);
            }

            // The unwrapped bytes become a SecretKeySpec whose algorithm name is the dotted OID
            // string of the content algorithm.
            return new SecretKeySpec((byte[]) keyGen.unwrapKey(contentEncryptionTags, encryptedContentEncryptionKey).getKeyData(), contentEncryptionTags.getAlgorithmOid().getId());
        }
        catch (OperatorException e)
        {
            // OperatorException is turned into CRMFException, keeping its message and cause.
            throw new CRMFException("key invalid in message: " + e.getMessage(), e);
        }
    }

    public PrivateKeyRecipient setProvider(Provider provider)
    {
        // Clears providerName so only this provider is passed to the unwrapper.
        this.contentHelper = new CipherHelper(new ProviderCryptoHelper(provider));
        this.provider = provider;
        this.providerName = null;

        return this;
    }

    public PrivateKeyRecipient setProviderName(String providerName)
    {
        // Clears provider so only this name is passed to the unwrapper.
        this.contentHelper = new CipherHelper(new NamedProviderCryptoHelper(providerName));
        this.provider = null;
        this.providerName = providerName;

        return this;
    }
}
