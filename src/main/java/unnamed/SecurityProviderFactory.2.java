/*
 * Creates standard JCA/JCE engine objects, each bound to one named security provider fixed when
 * the factory is built. Every method makes a single call to the platform's getInstance overload
 * that takes a provider name, so each call returns a new, uninitialized instance and nothing is
 * cached or shared between calls. An unknown provider name surfaces as NoSuchProviderException,
 * and a provider that lacks the requested algorithm or type raises that engine's own checked
 * exception.
 */
package unnamed;

import java.security.AlgorithmParameterGenerator;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.CertPathBuilder;
import java.security.cert.CertPathValidator;
import java.security.cert.CertStore;
import java.security.cert.CertStoreParameters;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.crypto.Cipher;
import javax.crypto.ExemptionMechanism;
import javax.crypto.KeyAgreement;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;

/**
 * 该类实现了CryptoInstanceFactory接口,<br>
 * 按构造时指定的 provider 创建各类安全组件实例<br>
 */
public class SecurityProviderFactory implements CryptoInstanceFactory {
    /**
     * Provider name passed verbatim to every getInstance call; the JCA looks it up among installed
     * providers on each call, not at construction, so a provider registered after this factory is
     * built is still found.
     */
    protected final String provider;


    @Override
    public  Signature getSignature(String algorithm)
            throws NoSuchAlgorithmException, NoSuchProviderException {
        // The Signature comes back uninitialized; the caller must call initSign or initVerify
        // before update or sign.
        return Signature.getInstance(algorithm, provider);
    }

    @Override
    public  SecureRandom getSecureRandom(String algorithm) throws NoSuchAlgorithmException, NoSuchProviderException {
        return SecureRandom.getInstance(algorithm, provider);
    }

    @Override
    public  SecretKeyFactory getSecretKeyFactory(String algorithm) throws NoSuchAlgorithmException, NoSuchProviderException {
        return SecretKeyFactory.getInstance(algorithm, provider);
    }

    @Override
    public  MessageDigest getMessageDigest(String algorithm) throws NoSuchAlgorithmException,
            NoSuchProviderException {
        // Same call as getDigest below, so both methods return equivalent digests for the same
        // algorithm name.
        return MessageDigest.getInstance(algorithm, provider);
    }

    @Override
    public  Mac getMac(String algorithm) throws NoSuchAlgorithmException, NoSuchProviderException {
        return Mac.getInstance(algorithm, provider);
    }

    @Override
    public  KeyStore getKeyStore(String type) throws KeyStoreException, NoSuchProviderException {
        // An unsupported type is reported as KeyStoreException rather than
        // NoSuchAlgorithmException, and the returned store must be loaded before its entries can
        // be read.
        return KeyStore.getInstance(type, provider);
    }

    @Override
    public  KeyPairGenerator getKeyPairGenerator(String algorithm) throws NoSuchAlgorithmException, NoSuchProviderException {
        return KeyPairGenerator.getInstance(algorithm, provider);
    }

    @Override
    public  KeyGenerator getKeyGenerator(String algorithm) throws NoSuchAlgorithmException, NoSuchProviderException {
        return KeyGenerator.getInstance(algorithm, provider);
    }

    @Override
    public  KeyFactory getKeyFactory(String algorithm) throws NoSuchAlgorithmException, NoSuchProviderException {
        return KeyFactory.getInstance(algorithm, provider);
    }

    @Override
    public  KeyAgreement getKeyAgreement(String algorithm) throws NoSuchAlgorithmException, NoSuchProviderException {
        return KeyAgreement.getInstance(algorithm, provider);
    }

    @Override
    public  ExemptionMechanism getExemptionMechanism(String algorithm) throws NoSuchAlgorithmException,
            NoSuchProviderException {
        return ExemptionMechanism.getInstance(algorithm, provider);
    }

    @Override
    public  MessageDigest getDigest(String algorithm) throws NoSuchAlgorithmException, NoSuchProviderException {
        // Duplicates getMessageDigest; both names satisfy the interface.
        return MessageDigest.getInstance(algorithm, provider);
    }

    @Override
    public  Cipher getCipher(String algorithm)
            throws NoSuchAlgorithmException, NoSuchPaddingException, NoSuchProviderException {
        // The argument is a full transformation such as "AES/CBC/PKCS5Padding"; if the provider
        // knows the algorithm but not the padding, NoSuchPaddingException is thrown instead of
        // NoSuchAlgorithmException.
        return Cipher.getInstance(algorithm, provider);
    }

    @Override
    public  CertificateFactory getCertificateFactory(String certifacteType) throws CertificateException,
            NoSuchProviderException {
        // Failure to find the certificate type is reported as CertificateException, not
        // NoSuchAlgorithmException.
        return CertificateFactory.getInstance(certifacteType, provider);
    }

    @Override
    public  CertStore getCertStore(String type, CertStoreParameters params) throws NoSuchAlgorithmException,
            InvalidAlgorithmParameterException, NoSuchProviderException {
        // The parameters go to the provider's store at creation; if they do not suit the store
        // type, InvalidAlgorithmParameterException is thrown.
        return CertStore.getInstance(type, params, provider);
    }

    @Override
    public  CertPathValidator getCertPathValidator(String algorithm) throws NoSuchAlgorithmException, NoSuchProviderException {
        return CertPathValidator.getInstance(algorithm, provider);
    }

    @Override
    public  CertPathBuilder getCertPathBuilder(String algorithm) throws NoSuchAlgorithmException, NoSuchProviderException {
        return CertPathBuilder.getInstance(algorithm, provider);
    }

    @Override
    public  AlgorithmParameters getAlgorithmParameters(String algorithm) throws NoSuchAlgorithmException, NoSuchProviderException {
        return AlgorithmParameters.getInstance(algorithm, provider);
    }

    @Override
    public  AlgorithmParameterGenerator getAlgorithmParameterGenerator(String algorithm) throws NoSuchAlgorithmException,
            NoSuchProviderException {
        return AlgorithmParameterGenerator.getInstance(algorithm, provider);
    }

    /**
     * The name is not checked here; a null or empty name makes every getInstance call throw
     * IllegalArgumentException.
     */
    public SecurityProviderFactory(String provider){
        this.provider = provider;
    }
}
