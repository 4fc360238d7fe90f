package unnamed;

import java.security.PublicKey;

/**
 * A public key that holds two public keys.
 */
public interface PublicKeyPair
    extends PublicKey
{
    /**
     * Returns the first component key. getAltPublicKey returns the second. The pair itself is also
     * a PublicKey.
     */
    public PublicKey getPublicKey();

    public PublicKey getAltPublicKey();
}
