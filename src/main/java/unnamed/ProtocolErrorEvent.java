package unnamed;

/** A challenge that ended with a 3-D Secure protocol error. */
public class ProtocolErrorEvent {
    private final String sdkTransactionId;
    private final ErrorMessage errorMessage;

    public ProtocolErrorEvent(String sdkTransactionId, ErrorMessage errorMessage) {
        this.sdkTransactionId = sdkTransactionId;
        this.errorMessage = errorMessage;
    }

    public String getSdkTransactionId() {
        return sdkTransactionId;
    }

    public ErrorMessage getErrorMessage() {
        return errorMessage;
    }
}
