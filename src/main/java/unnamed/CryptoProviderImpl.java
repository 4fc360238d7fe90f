/*
 * Creates crypto operations, each tied to the JCA Provider given at construction, which the
 * ProviderBackedFactory base keeps as provider. Secret-key and private-key operations go through
 * builders whose build receives that provider. Key agreements and private-key ciphers are
 * constructed directly, with the key wrapped by PrivateKeyAdapter.adapt, and are then bound
 * through withProvider.
 */
package unnamed;

import java.security.PrivateKey;
import java.security.Provider;

import javax.crypto.SecretKey;

class CryptoProviderImpl
        extends ProviderBackedFactory
        implements CryptoOperationFactory {
    @Override
    public SecretKeyOperation createSecretKeyOperation(CryptoAlgorithm keyInfo, SecretKey secretKey) {
        return new SecretKeyOperationBuilder(keyInfo, secretKey).build(provider);
    }
    @Override
    public PrivateKeyOperation createPrivateKeyOperation(CryptoAlgorithm keyInfo, PrivateKey privateKey)
    {
        return new PrivateKeyOperationBuilder(keyInfo, privateKey)
                .build(provider);
    }
    @Override
    public KeyAgreementOperation createKeyAgreement(CryptoAlgorithm keyInfo, PrivateKey privateKey, byte[] input, byte[] output)
    {
        return new KeyAgreementOperation(keyInfo, PrivateKeyAdapter.adapt(privateKey), input, output)
                .withProvider(provider);
    }
    @Override
    public PrivateKeyCipherOperation createPrivateKeyCipher(CryptoAlgorithm keyInfo, PrivateKey privateKey)
    {
        return new PrivateKeyCipherOperation(keyInfo, PrivateKeyAdapter.adapt(privateKey))
                .withProvider(provider);
    }

    public CryptoProviderImpl(Provider provider) {
        super(provider);
    }
}
