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
 * Every method passes its name straight to the matching JCA getInstance call with no provider
 * named, so the most preferred installed provider supporting that name is used, and each call
 * yields a new, uninitialized object.
 */
public class CryptoProviderFactory implements CryptoProvider {
    /**
     * Returns a {@code Signature} object that implements the specified
     * signature algorithm.
     **/
    @Override
    public Signature getSignature(String algorithm) throws NoSuchAlgorithmException {
        // The signature must be initialized for signing or verifying before update is called.
        return Signature.getInstance(algorithm);
    }

    /**
     * Returns a {@code SecureRandom} object that implements the specified
     * Random Number Generator (RNG) algorithm.
     **/
    @Override
    public SecureRandom getSecureRandom(String algorithm) throws NoSuchAlgorithmException {
        // Unless setSeed is called before first use, the returned generator seeds itself.
        return SecureRandom.getInstance(algorithm);
    }

    /**
     * Returns a {@code SecretKeyFactory} object that converts
     * secret keys of the specified algorithm.
     **/
    @Override
    public SecretKeyFactory getSecretKeyFactory(String algorithm) throws NoSuchAlgorithmException {
        return SecretKeyFactory.getInstance(algorithm);
    }

    /**
     * Returns a {@code MessageDigest} object that implements the specified digest algorithm.
     **/
    @Override
    public MessageDigest getMessageDigest(String algorithm) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance(algorithm);
    }

    /**
     * Returns a {@code Mac} object that implements the
     * specified MAC algorithm.
     **/
    @Override
    public Mac getMac(String algorithm) throws NoSuchAlgorithmException {
        // The MAC must be initialized with a key before update or doFinal.
        return Mac.getInstance(algorithm);
    }

    /**
     * Returns a keystore object of the specified type.
     **/
    @Override
    public KeyStore getKeyStore(String type) throws KeyStoreException {
        // The returned keystore is not loaded; load must be called before any entry is read or
        // written, or a KeyStoreException follows.
        return KeyStore.getInstance(type);
    }

    /**
     * Returns a {@code KeyPairGenerator} object that generates public/private key pairs for the specified algorithm.
     **/
    @Override
    public KeyPairGenerator getKeyPairGenerator(String algorithm) throws NoSuchAlgorithmException {
        return KeyPairGenerator.getInstance(algorithm);
    }

    /**
     * Returns a {@code KeyGenerator} object that generates secret keys for the specified algorithm.
     **/
    @Override
    public KeyGenerator getKeyGenerator(String algorithm) throws NoSuchAlgorithmException {
        return KeyGenerator.getInstance(algorithm);
    }

    /**
     * Returns a {@code KeyFactory} object that converts public/private keys of the specified algorithm.
     **/
    @Override
    public KeyFactory getKeyFactory(String algorithm) throws NoSuchAlgorithmException {
        return KeyFactory.getInstance(algorithm);
    }

    /**
     * Returns a {@code KeyAgreement} object that implements the specified key agreement algorithm.
     **/
    @Override
    public KeyAgreement getKeyAgreement(String algorithm) throws NoSuchAlgorithmException {
        return KeyAgreement.getInstance(algorithm);
    }

    /**
     * Returns an {@code ExemptionMechanism} object that implements the specified exemption mechanism algorithm.
     **/
    @Override
    public ExemptionMechanism getExemptionMechanism(String algorithm) throws NoSuchAlgorithmException {
        return ExemptionMechanism.getInstance(algorithm);
    }

    /**
     * Returns a {@code MessageDigest} object that implements the specified digest algorithm.
     **/
    @Override
    public MessageDigest getMessageDigestInstance(String algorithm) throws NoSuchAlgorithmException {
        // Resolves exactly as getMessageDigest does, so both return equivalent digests for the
        // same name.
        return MessageDigest.getInstance(algorithm);
    }

    /**
     * Returns a {@code Cipher} object that implements the specified transformation.
     **/
    @Override
    public Cipher getCipher(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // A transformation is either an algorithm alone or algorithm/mode/padding; an unsupported
        // padding raises NoSuchPaddingException rather than NoSuchAlgorithmException.
        return Cipher.getInstance(transformation);
    }

    /**
     * Returns a certificate factory object for the specified certificate type.
     **/
    @Override
    public CertificateFactory getCertificateFactory(String type) throws CertificateException {
        return CertificateFactory.getInstance(type);
    }

    /**
     * Returns a {@code CertStore} object of the specified type, initialized with the given parameters.
     **/
    @Override
    public CertStore getCertStore(String algorithm, CertStoreParameters parameters) throws NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        // Unlike the other lookups, the store is built with its parameters at once; parameters
        // that don't suit the type raise InvalidAlgorithmParameterException.
        return CertStore.getInstance(algorithm, parameters);
    }

    /**
     * Returns a {@code CertPathValidator} object that implements the specified algorithm.
     **/
    @Override
    public CertPathValidator getCertPathValidator(String algorithm) throws NoSuchAlgorithmException {
        return CertPathValidator.getInstance(algorithm);
    }

    /**
     * Returns a {@code CertPathBuilder} object that implements the specified algorithm.
     **/
    @Override
    public CertPathBuilder getCertPathBuilder(String algorithm) throws NoSuchAlgorithmException {
        return CertPathBuilder.getInstance(algorithm);
    }

    /**
     * Returns an {@code AlgorithmParameters} object for the specified algorithm.
     **/
    @Override
    public AlgorithmParameters getAlgorithmParameters(String algorithm) throws NoSuchAlgorithmException {
        return AlgorithmParameters.getInstance(algorithm);
    }

    /**
     * Returns an {@code AlgorithmParameterGenerator} object that generates parameters for the specified algorithm.
     **/
    @Override
    public AlgorithmParameterGenerator getAlgorithmParameterGenerator(String algorithm) throws NoSuchAlgorithmException {
        return AlgorithmParameterGenerator.getInstance(algorithm);
    }
}
