package unnamed;

/** A challenge that ended with a final transStatus from the ACS. */
public class ChallengeResult {
    private final String sdkTransactionId;
    private final String transStatus;

    public ChallengeResult(String sdkTransactionId, String transStatus) {
        this.sdkTransactionId = sdkTransactionId;
        this.transStatus = transStatus;
    }

    public String getSdkTransactionId() {
        return sdkTransactionId;
    }

    public String getTransStatus() {
        return transStatus;
    }
}
