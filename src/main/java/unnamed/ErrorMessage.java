/*
 * Holds one protocol error's fields exactly as they were given to a constructor. Each of the two
 * constructors fills a different subset and leaves the others null, so a getter for a field its
 * constructor did not set returns null. There are no setters, so every value stays as constructed.
 */
package unnamed;

/** The error of a ProtocolErrorEvent: 2.1.0 errors carry the transaction id, later ones component, message type and version. */
public class ErrorMessage {
    private String transactionId;
    private final String errorCode;
    private String errorComponent;
    private final String errorDescription;
    private final String errorDetail;
    private String messageType;
    private String messageVersion;

    /**
     * Transaction-id form: errorComponent, messageType and messageVersion stay null.
     */
    public ErrorMessage(String transactionId, String errorCode, String errorDescription, String errorDetail) {
        this.transactionId = transactionId;
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
        this.errorDetail = errorDetail;
    }

    /**
     * Component form: transactionId stays null, so getTransactionId returns null for errors built
     * this way.
     */
    public ErrorMessage(String errorCode, String errorComponent, String errorDescription, String errorDetail,
                        String messageType, String messageVersion) {
        this.errorCode = errorCode;
        this.errorComponent = errorComponent;
        this.errorDescription = errorDescription;
        this.errorDetail = errorDetail;
        this.messageType = messageType;
        this.messageVersion = messageVersion;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorComponent() {
        return errorComponent;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getMessageVersion() {
        return messageVersion;
    }
}
