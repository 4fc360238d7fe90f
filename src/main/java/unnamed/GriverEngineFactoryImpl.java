/*
 * Converts a public or private key into El Gamal key data. It accepts either this program's
 * ElGamal key types or standard Diffie-Hellman keys from javax.crypto, since both carry a group
 * prime P and generator G. Each method copies the key value, Y for a public key or X for a private
 * key, and rebuilds the group from P and G.
 */
package unnamed;

import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;

import javax.crypto.interfaces.DHPrivateKey;
import javax.crypto.interfaces.DHPublicKey;

public class GriverEngineFactoryImpl
{
    public static ElGamalKeyData createPublicKeySpec(
        PublicKey key)
        throws InvalidKeyException
    {
        if (key instanceof ElGamalPubKey)
        {
            ElGamalPubKey k = (ElGamalPubKey)key;
            return new ElGamalPublicKeyData(k.getY(), new ElGamalGroup(k.getGroup().getP(), k.getGroup().getG()));
        }
        else if (key instanceof DHPublicKey)
        {
            DHPublicKey k = (DHPublicKey)key;

            // DH keys keep P and G in getParams rather than getGroup, so only the accessor differs
            // from the branch above.
            return new ElGamalPublicKeyData(k.getY(), new ElGamalGroup(k.getParams().getP(), k.getParams().getG()));
        }
        else
        {
            // Any other key type is rejected here, and so is null, because instanceof is false for
            // null.
            throw new InvalidKeyException("can't identify public key for El Gamal.");
        }
    }

    public static ElGamalKeyData createPrivateKeySpec(
        PrivateKey key)
        throws InvalidKeyException
    {
        if (key instanceof ElGamalPrivKey)
        {
            ElGamalPrivKey k = (ElGamalPrivKey)key;

            return new ElGamalPrivateKeyData(k.getX(), new ElGamalGroup(k.getGroup().getP(), k.getGroup().getG()));
        }
        else if (key instanceof DHPrivateKey)
        {
            DHPrivateKey k = (DHPrivateKey)key;

            return new ElGamalPrivateKeyData(k.getX(), new ElGamalGroup(k.getParams().getP(), k.getParams().getG()));
        }
        else
        {
            throw new InvalidKeyException("can't identify private key for El Gamal.");
        }
    }
}
