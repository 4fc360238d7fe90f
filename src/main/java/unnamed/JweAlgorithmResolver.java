/*
 * Builds a JWE crypter for a given header and key. It picks the first crypter family whose
 * algorithm set and encryption-method set both contain the header's values, checks the key's Java
 * type, and constructs that family's crypter. It then copies the provider and SecureRandom
 * settings from a shared context. A static block joins the supported sets of five crypter classes
 * into two ordered, unmodifiable sets, which the factory methods return. Configure getHeaders()
 * before calling createCrypter, since the settings are read only when a crypter is built.
 */
package unnamed;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.KeyLengthException;
import com.nimbusds.jose.KeyTypeException;

import java.security.Key;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.RSAPrivateKey;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.crypto.SecretKey;

@ClassMarker
public class JweAlgorithmResolver implements JweCrypterFactory {
    /**
     * Union of every family's key management algorithms. The LinkedHashSet keeps first-seen order
     * and collapses entries that several families share.
     */
    public static final Set<KeyManagementAlgorithm> KEY_ALGORITHMS;

    /**
     * Shared JCA settings copied into each crypter at creation, so later changes reach only
     * crypters created afterwards.
     */
    private final JweCryptoContext headers = new JweCryptoContext();

    public static final Set<ContentEncryptionMethod> ENCRYPTION_METHODS;

    static {
        // The addAll order fixes the iteration order of the published sets. RSA entries come first
        // and the secret-bytes entries last.
        Set<KeyManagementAlgorithm> algs = new LinkedHashSet<>();
        algs.addAll(RsaKeyCrypter.SUPPORTED_ALGORITHMS);
        algs.addAll(EcKeyCrypter.SUPPORTED_ALGORITHMS);
        algs.addAll(DirectSecretKeyCrypter.SUPPORTED_ALGORITHMS);
        algs.addAll(WrappingSecretKeyCrypter.SUPPORTED_ALGORITHMS);
        algs.addAll(SecretBytesCrypter.SUPPORTED_ALGORITHMS);

        KEY_ALGORITHMS = Collections.unmodifiableSet(algs);

        Set<ContentEncryptionMethod> encs = new LinkedHashSet<>();
        encs.addAll(RsaKeyCrypter.SUPPORTED_ENCRYPTION_METHODS);
        encs.addAll(EcKeyCrypter.SUPPORTED_ENCRYPTION_METHODS);
        encs.addAll(DirectSecretKeyCrypter.SUPPORTED_ENCRYPTION_METHODS);
        encs.addAll(WrappingSecretKeyCrypter.SUPPORTED_ENCRYPTION_METHODS);
        encs.addAll(SecretBytesCrypter.SUPPORTED_ENCRYPTION_METHODS);

        ENCRYPTION_METHODS = Collections.unmodifiableSet(encs);
    }

    @Override
    public CryptoContext getCryptoContext() {
        return getHeaders();
    }

    @Override
    public Set<KeyManagementAlgorithm> supportedAlgorithms() {
        return KEY_ALGORITHMS;
    }

    @Override
    public Set<ContentEncryptionMethod> supportedEncryptionMethods() {
        return ENCRYPTION_METHODS;
    }

    public JweCryptoContext getHeaders() {
        return headers;
    }

    @Override
    public JweCrypter createCrypter(final JweHeaderInfo header, final Key key)
            throws JOSEException {

        JweCrypter encrypter;

        // Branch order matters: when an algorithm and method pair belongs to more than one family,
        // the earliest branch wins and the later ones are never tried.
        if (RsaKeyCrypter.SUPPORTED_ALGORITHMS.contains(header.getAlgorithm()) && RsaKeyCrypter.SUPPORTED_ENCRYPTION_METHODS.contains(header.getEncryptionMethod())) {
            // A null key also fails instanceof, so it throws KeyTypeException naming the expected
            // key class rather than a NullPointerException.
            if (!(key instanceof RSAPrivateKey)) {
                throw new KeyTypeException(RSAPrivateKey.class);
            }
            RSAPrivateKey rsaPrivateKey = (RSAPrivateKey) key;
            encrypter = new RsaKeyCrypter(rsaPrivateKey);
        } else if (EcKeyCrypter.SUPPORTED_ALGORITHMS.contains(header.getAlgorithm()) && EcKeyCrypter.SUPPORTED_ENCRYPTION_METHODS.contains(header.getEncryptionMethod())) {
            if (!(key instanceof ECPrivateKey)) {
                throw new KeyTypeException(ECPrivateKey.class);
            }
            ECPrivateKey ecPrivateKey = (ECPrivateKey) key;
            encrypter = new EcKeyCrypter(ecPrivateKey);
        } else if (DirectSecretKeyCrypter.SUPPORTED_ALGORITHMS.contains(header.getAlgorithm()) && DirectSecretKeyCrypter.SUPPORTED_ENCRYPTION_METHODS.contains(header.getEncryptionMethod())) {
            if (!(key instanceof SecretKey)) {
                throw new KeyTypeException(SecretKey.class);
            }
            SecretKey secretKey = (SecretKey) key;
            DirectSecretKeyCrypter directCrypter = new DirectSecretKeyCrypter(secretKey);
            encrypter = directCrypter;
            // The method is checked again against the set the constructed instance reports, not
            // the static set. A miss is reported as a key length error carrying the bit length the
            // method requires.
            if (!directCrypter.supportedEncryptionMethods().contains(header.getEncryptionMethod())) {
                throw new KeyLengthException(
                        header.getEncryptionMethod().keyBitLength(),
                        header.getEncryptionMethod());
            }
        } else if (WrappingSecretKeyCrypter.SUPPORTED_ALGORITHMS.contains(header.getAlgorithm()) && WrappingSecretKeyCrypter.SUPPORTED_ENCRYPTION_METHODS.contains(header.getEncryptionMethod())) {
            if (!(key instanceof SecretKey)) {
                throw new KeyTypeException(SecretKey.class);
            }
            SecretKey secretKey = (SecretKey) key;
            WrappingSecretKeyCrypter wrappingCrypter = new WrappingSecretKeyCrypter(secretKey);
            encrypter = wrappingCrypter;
            // The algorithm is checked against the set the wrapping instance reports. A miss is
            // reported as a key length error for that algorithm.
            if (!wrappingCrypter.supportedAlgorithms().contains(header.getAlgorithm())) {
                throw new KeyLengthException(header.getAlgorithm());
            }
        } else if (SecretBytesCrypter.SUPPORTED_ALGORITHMS.contains(header.getAlgorithm()) && SecretBytesCrypter.SUPPORTED_ENCRYPTION_METHODS.contains(header.getEncryptionMethod())) {

            if (!(key instanceof SecretKey)) {
                throw new KeyTypeException(SecretKey.class);
            }
            // This crypter is built from the key's encoded bytes, not from the key object.
            encrypter = new SecretBytesCrypter(key.getEncoded());
        } else {
            // Reached when no family supports both the header's algorithm and its encryption
            // method together.
            throw new JOSEException("Unsupported JWE algorithm or encryption method");
        }

        // Transfer the JCA context settings to the new crypter
        encrypter.getJcaContext().setProvider(headers.getProvider());
        encrypter.getJcaContext().setKeyEncryptionProvider(headers.getKeyEncryptionProvider());
        encrypter.getJcaContext().setContentEncryptionProvider(headers.getContentEncryptionProvider());
        encrypter.getJcaContext().setMacProvider(headers.getMacProvider());
        encrypter.getJcaContext().setSecureRandom(headers.getSecureRandom());

        return encrypter;
    }

}
