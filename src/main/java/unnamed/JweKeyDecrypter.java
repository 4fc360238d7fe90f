/*
 * Picks the keys that can decrypt a JWE from a key source. The JWE algorithm and encryption method
 * are fixed at construction, and only headers that carry exactly this pair are served. selectKeys
 * builds a KeyMatcher from the header, asks the key source for matching JWKs, converts them to
 * Java keys and keeps only the private and secret ones. Instances hold no mutable state beyond
 * these two final fields.
 */
package unnamed;

import com.nimbusds.jose.KeySourceException;
import com.nimbusds.jose.jwk.KeyUse;

import java.security.Key;
import java.security.PrivateKey;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.crypto.SecretKey;

@ThreadSafe
public class JweKeyDecrypter<C extends SelectionContext>
    extends KeySourceSelector<C>
    implements DecryptionKeySelector<C>
{

    /**
     * Non-null and fixed; the constructor rejects null with IllegalArgumentException.
     */
    private final JweAlgorithm algorithm;

    private final JweEncryptionMethod encryption;

    public JweKeyDecrypter(JweAlgorithm jweAlg, JweEncryptionMethod jweEnc, KeySource<C> keyStore) {
        super(keyStore);
        if (jweAlg == null)
            throw new IllegalArgumentException("The JWE algorithm must not be null");
        this.algorithm = jweAlg;
        if (jweEnc == null)
            throw new IllegalArgumentException("The JWE encryption method must not be null");
        this.encryption = jweEnc;
    }

    public JweAlgorithm getAlgorithm() {
        return this.algorithm;
    }

    public JweEncryptionMethod getEncryption() {
        return this.encryption;
    }

    /**
     * Returns null when the header's algorithm or encryption method differs from the configured
     * ones. Otherwise the key type comes from the algorithm, the key id from the header, and keys
     * whose use is encryption or unset are allowed.
     */
    protected KeyMatcher buildRecipient(final JweHeader header) {
        if (! getAlgorithm().equals(header.getAlgorithm()))
            return null;
        if (! getEncryption().equals(header.getEncryptionMethod()))
            return null;
        return new KeyMatcher.Builder()
                .keyType(KeyTypes.forAlgorithm(getAlgorithm()))
                .keyId(header.getKeyId())
                .keyUses(new KeyUse[]{KeyUse.ENCRYPTION, null})
                .algorithms(getAlgorithm(), null)
                .build();
    }

    @Override
    public List<Key> selectKeys(final JweHeader header, final C context)
            throws KeySourceException {
        // These checks repeat those in buildRecipient, so a null matcher never reaches KeySelector
        // from this method.
        if (! algorithm.equals(header.getAlgorithm()))
            return Collections.emptyList();
        if (! encryption.equals(header.getEncryptionMethod()))
            return Collections.emptyList();
        final KeyMatcher recipient = buildRecipient(header);
        final List<JsonWebKey> clientInfo
                = getKeySource().get(new KeySelector(recipient), context);
        final List<Key> out = new LinkedList<>();
        // The loop drops public keys, and the converter's order is kept.
        for (final Key key: KeyConverter.toJavaKeys(clientInfo)) {
            if (key instanceof PrivateKey || key instanceof SecretKey) {
                out.add(key);
            }
        }
        // Empty when the source returns nothing usable.
        return out;
    }
}
