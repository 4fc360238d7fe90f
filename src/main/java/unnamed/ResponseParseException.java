package unnamed;

/** An ACS response that could not be read as a message (3-D Secure SDK). */
public class ResponseParseException extends RuntimeException {
    public ResponseParseException() {
    }

    public ResponseParseException(Throwable cause) {
        super(cause);
    }
}
