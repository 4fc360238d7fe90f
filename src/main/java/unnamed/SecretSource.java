/*
 * Wraps one byte array or SecretKey as an octet key in a single-key KeySet. getBytes and getKey
 * read back the first key, cast it to OctetKey, and return it in the requested form.
 */
package unnamed;

import javax.crypto.SecretKey;

@ThreadSafe
public class SecretSource<C extends KeyContext>
        extends KeySetSource<C> {
    public SecretSource(byte[] key) {
        super(new KeySet(new OctetKey.Builder(key).build()));
    }

    public SecretSource(SecretKey key) {
        super(new KeySet(new OctetKey.Builder(key).build()));
    }

    public byte[] getBytes() {
        return ((OctetKey) getKeySet().getKeys().get(0)).toByteArray();
    }

    public SecretKey getKey() {
        return ((OctetKey) getKeySet().getKeys().get(0)).toSecretKey();
    }
}
