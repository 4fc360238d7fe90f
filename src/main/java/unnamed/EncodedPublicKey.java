package unnamed;

import java.security.PublicKey;

/**
 * A public key that also exposes its key bytes.
 */
public interface EncodedPublicKey
    extends forcePostponedTransactions, PublicKey
{
    /**
     * This is separate from PublicKey.getEncoded(), which returns the key's standard encoded form.
     */
    byte[] keyBytes();
}
