package unnamed;

import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;

import javax.crypto.interfaces.DHPrivateKey;
import javax.crypto.interfaces.DHPublicKey;

/**
 * Utility class for converting DH key objects into lightweight key parameters.
 */
public class DhKeys {
    /**
     * @param key input key.
     * @return equivalent key parameter.
     * @throws InvalidKeyException failure on conversion
     */
    public static KeyParameter toPublicKeyParameter(PublicKey key) throws InvalidKeyException {
        // A null or non-DH key fails the instanceof check and throws InvalidKeyException.
        if (key instanceof DHPublicKey) {
            DHPublicKey dhKey = (DHPublicKey) key;
            // The third DhParameters argument is passed as null because DHParameterSpec carries
            // only p, g and l. When no private value length was given, getL returns 0.
            return new DhPublicKeyParameter(dhKey.getY(),
                    new DhParameters(dhKey.getParams().getP(),
                            dhKey.getParams().getG(),
                            null,
                            dhKey.getParams().getL()));
        } else {
            throw new InvalidKeyException("can't identify DH public key.");
        }
    }

    /**
     * @param key input key.
     * @return equivalent key parameter.
     * @throws InvalidKeyException failure on conversion
     */
    public static KeyParameter toPrivateKeyParameter(PrivateKey key) throws InvalidKeyException {
        if (key instanceof DHPrivateKey) {
            DHPrivateKey dhKey = (DHPrivateKey) key;
            // Same mapping as the public key, using the private value x in place of y.
            return new DhPrivateKeyParameter(dhKey.getX(),
                    new DhParameters(dhKey.getParams().getP(),
                            dhKey.getParams().getG(),
                            null,
                            dhKey.getParams().getL()));
        } else {
            throw new InvalidKeyException("can't identify DH private key.");
        }
    }
}
