/*
 * Combines a Diffie-Hellman private key with access to its key info.
 */
package unnamed;

import java.math.BigInteger;

import javax.crypto.interfaces.DHPrivateKey;

public interface DhPrivateKeyHolder
        extends KeyInfoProvider, DHPrivateKey
{
    @Override
    BigInteger getX();
}
