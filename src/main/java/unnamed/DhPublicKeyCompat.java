/*
 * Joins DhKeyCompat with the standard DHPublicKey and re-declares getY, the public Diffie-Hellman
 * value.
 */
package unnamed;

import java.math.BigInteger;

import javax.crypto.interfaces.DHPublicKey;

public interface DhPublicKeyCompat extends DhKeyCompat, DHPublicKey {
    @Override
    BigInteger getY();
}
