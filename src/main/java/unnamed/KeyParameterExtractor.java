package unnamed;

import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * Pulls McElieceKeyParams out of the key classes this package recognises.
 */
public class KeyParameterExtractor {
    /**
     * Returns the key parameters of a McEliece CCA2 public key.
     *
     * @param publicKey the public key.
     * @return the key parameters.
     * @throws InvalidKeyException if the key is not a McEliece CCA2 public key.
     */
    public static McElieceKeyParams getPublicKeyParameters(final PublicKey publicKey) throws InvalidKeyException {
        if (publicKey instanceof McEliecePublicKeyImpl) {
            return ((McEliecePublicKeyImpl) publicKey).getKeyParams();

        }
        // A null key fails the instanceof test and then throws NullPointerException here, not
        // InvalidKeyException.
        throw new InvalidKeyException("can't identify McElieceCCA2 public key: " + publicKey.getClass().getName());
    }


    /**
     * Returns the key parameters of a McEliece CCA2 private key.
     *
     * @param privateKey the private key.
     * @return the key parameters.
     * @throws InvalidKeyException if the key is not a McEliece CCA2 private key.
     */
    public static McElieceKeyParams getPrivateKeyParameters(final PrivateKey privateKey) throws InvalidKeyException {
        // Only WebChromeClientImpl instances are accepted; any other type, including null, gives
        // InvalidKeyException.
        if (privateKey instanceof WebChromeClientImpl) {
            return ((WebChromeClientImpl) privateKey).getKeyParams();
        }
        throw new InvalidKeyException("can't identify McElieceCCA2 private key.");
    }
}
