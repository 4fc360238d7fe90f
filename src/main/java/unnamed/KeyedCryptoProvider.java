/*
 * Base for providers that use one secret key directly with the DIRECT key management algorithm.
 * The constructor measures the key's encoded bytes with KeyBytes.lengthOf() and looks up the
 * content encryption methods allowed for that length. It passes the algorithms and methods to the
 * base class before storing the key. An unmapped length throws, so no instance is created.
 */
package unnamed;

import com.nimbusds.jose.KeyLengthException;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.crypto.SecretKey;

abstract class KeyedCryptoProvider extends EncryptionProviderBase {
    /**
     * The supported encryption methods.
     */
    public static final Set<ContentEncryptionMethod> SUPPORTED_ENCRYPTION_METHODS = ContentCryptoSupport.SUPPORTED_METHODS;

    /**
     * The supported key management algorithms.
     */
    public static final Set<KeyManagementAlgorithm> SUPPORTED_ALGORITHMS;

    static {
        Set<KeyManagementAlgorithm> algs = new LinkedHashSet<>();

        algs.add(KeyManagementAlgorithm.DIRECT);

        // Wrapped as unmodifiable, so callers cannot add algorithms to the shared set.
        SUPPORTED_ALGORITHMS = Collections.unmodifiableSet(algs);
    }

    private static Set<ContentEncryptionMethod> getSupportedMethodsForKeyLength(int keyLength) throws KeyLengthException {

        // The map is keyed by the value from KeyBytes.lengthOf(), and a length with no entry gives
        // null.
        Set<ContentEncryptionMethod> encs = ContentCryptoSupport.METHODS_BY_KEY_LENGTH.get(keyLength);

        if (encs == null) {
            throw new KeyLengthException("The Content Encryption Key length must be 128 bits (16 bytes), 192 bits (24 bytes), 256 bits (32 bytes), 384 bits (48 bytes) or 512 bites (64 bytes)");
        }

        return encs;
    }

    private final SecretKey key;

    protected KeyedCryptoProvider(final SecretKey key)
            throws KeyLengthException {

        // The length check runs inside the super(...) arguments, so an unsupported key fails
        // before the key field is set.
        super(SUPPORTED_ALGORITHMS, getSupportedMethodsForKeyLength(KeyBytes.lengthOf(key.getEncoded())));

        this.key = key;
    }


    public SecretKey getKey() {

        return key;
    }
}
