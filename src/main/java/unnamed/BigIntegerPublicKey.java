package unnamed;

import java.math.BigInteger;
import java.security.PublicKey;

/**
 * A public key.
 */
public interface BigIntegerPublicKey extends BaseKey, PublicKey {
    /**
     * Returns the number.
     */
    BigInteger getNumber();
}
