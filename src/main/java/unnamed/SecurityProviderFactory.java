/*
 * Hands out Java Cryptography Architecture engine objects, each resolved from the single Provider
 * given to the constructor rather than from the platform's provider search order. Every method is
 * a one-line call to the matching getInstance overload that takes a Provider. The algorithm or
 * type string is passed through unchanged, and a failed lookup surfaces as that overload's checked
 * exception. The provider field is final, so all lookups from one instance go to the same
 * provider.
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
import java.security.Provider;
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

public class SecurityProviderFactory implements SecurityInstanceFactory
    {
        /**
         * Set once in the constructor and not null-checked here; the JCA getInstance overloads
         * that take a Provider reject a null one with IllegalArgumentException, so that error
         * appears only when a lookup is made.
         */
        protected final Provider provider;

        @Override
        public Cipher getCipher(String transformation)
            throws NoSuchAlgorithmException, NoSuchPaddingException
        {
            // The transformation may be a bare algorithm or an algorithm/mode/padding string; an
            // unknown padding throws NoSuchPaddingException, and an unknown algorithm or mode
            // throws NoSuchAlgorithmException.
            return Cipher.getInstance(transformation, provider);
        }

        @Override
        public ExemptionMechanism getExemptionMechanism(String algorithm)
            throws NoSuchAlgorithmException
        {
            return ExemptionMechanism.getInstance(algorithm, provider);
        }

        @Override
        public KeyAgreement getKeyAgreement(String algorithm)
            throws NoSuchAlgorithmException
        {
            return KeyAgreement.getInstance(algorithm, provider);
        }

        @Override
        public KeyFactory getKeyFactory(String algorithm)
            throws NoSuchAlgorithmException
        {
            return KeyFactory.getInstance(algorithm, provider);
        }

        @Override
        public KeyGenerator getKeyGenerator(String algorithm)
            throws NoSuchAlgorithmException
        {
            return KeyGenerator.getInstance(algorithm, provider);
        }

        @Override
        public KeyPairGenerator getKeyPairGenerator(String algorithm)
            throws NoSuchAlgorithmException
        {
            return KeyPairGenerator.getInstance(algorithm, provider);
        }

        @Override
        public KeyStore getKeyStore(String algorithm)
            throws KeyStoreException
        {
            // KeyStore reports an unsupported type as KeyStoreException rather than
            // NoSuchAlgorithmException; the returned store is not yet loaded and must be loaded
            // before use.
            return KeyStore.getInstance(algorithm, provider);
        }

        @Override
        public Mac getMac(String algorithm)
            throws NoSuchAlgorithmException
        {
            return Mac.getInstance(algorithm, provider);
        }

        @Override
        public MessageDigest getMessageDigest(String algorithm)
            throws NoSuchAlgorithmException
        {
            // Each getInstance call builds a new engine, so digests returned by separate calls
            // share no state.
            return MessageDigest.getInstance(algorithm, provider);
        }

        @Override
        public SecretKeyFactory getSecretKeyFactory(String algorithm)
            throws NoSuchAlgorithmException
        {
            return SecretKeyFactory.getInstance(algorithm, provider);
        }

        @Override
        public SecureRandom getSecureRandom(String algorithm)
            throws NoSuchAlgorithmException
        {
            return SecureRandom.getInstance(algorithm, provider);
        }

        @Override
        public Signature getSignature(String algorithm)
            throws NoSuchAlgorithmException
        {
            return Signature.getInstance(algorithm, provider);
        }


        @Override
        public AlgorithmParameterGenerator getAlgorithmParameterGenerator(String algorithm)
            throws NoSuchAlgorithmException
        {
            return AlgorithmParameterGenerator.getInstance(algorithm, provider);
        }

        @Override
        public AlgorithmParameters getAlgorithmParameters(String algorithm)
            throws NoSuchAlgorithmException
        {
            return AlgorithmParameters.getInstance(algorithm, provider);
        }

        @Override
        public CertPathBuilder getCertPathBuilder(String algorithm)
            throws NoSuchAlgorithmException
        {
            return CertPathBuilder.getInstance(algorithm, provider);
        }

        @Override
        public CertPathValidator getCertPathValidator(String algorithm)
            throws NoSuchAlgorithmException
        {
            return CertPathValidator.getInstance(algorithm, provider);
        }

        @Override
        public CertStore getCertStore(String algorithm, CertStoreParameters params)
            throws  NoSuchAlgorithmException, InvalidAlgorithmParameterException
        {
            // Unlike the other lookups this one takes parameters; CertStoreParameters that the
            // provider cannot accept raise InvalidAlgorithmParameterException.
            return CertStore.getInstance(algorithm, params, provider);
        }

        @Override
        public CertificateFactory getCertificateFactory(String type)
            throws CertificateException
        {
            // Takes a certificate type such as X.509 rather than an algorithm name, and signals an
            // unknown type with CertificateException.
            return CertificateFactory.getInstance(type, provider);
        }

        @Override
        public MessageDigest getMessageDigest2(String algo) throws NoSuchAlgorithmException {
            // Resolves exactly as getMessageDigest does, through the same provider.
            return MessageDigest.getInstance(algo, provider);
        }

        /**
         * Stores the provider reference as given, without checking it.
         */
        public SecurityProviderFactory(Provider provider)
        {
            this.provider = provider;
        }
    }
