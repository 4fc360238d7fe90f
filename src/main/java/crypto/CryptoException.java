package crypto;

/** A message could not be encrypted (3-D Secure SDK). */
public class CryptoException extends Exception {
    public CryptoException(String message, Throwable cause) {
        super(message, cause);
    }
}
