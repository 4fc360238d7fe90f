package unnamed;

/** An ACS response that could not be decrypted (3-D Secure SDK). */
public class ResponseDecryptionException extends RuntimeException {
    public ResponseDecryptionException(Throwable cause) {
        super(cause);
    }
}
