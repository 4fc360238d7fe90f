/*
 * Immutable holder for the six SDK values of an authentication request. They are set once in the
 * constructor and read back through plain getters, and none of them is checked or copied, so a
 * null passes through unchanged.
 */
package unnamed;

/** The SDK's part of the authentication request the 3DS server sends (Transaction.buildAuthRequestParams). */
public class AuthRequestParams {
    /**
     * Final fields make a constructed instance visible in full to other threads without extra
     * locking.
     */
    private final String sdkTransactionId;
    private final String deviceData;
    private final String sdkEphemeralPublicKey;
    private final String sdkAppId;
    private final String sdkReferenceNumber;
    private final String messageVersion;

    /**
     * All six parameters are Strings, so swapping two of them, such as sdkAppId and
     * sdkReferenceNumber, still compiles but silently mixes the fields.
     */
    public AuthRequestParams(String sdkTransactionId, String deviceData, String sdkEphemeralPublicKey,
                             String sdkAppId, String sdkReferenceNumber, String messageVersion) {
        this.sdkTransactionId = sdkTransactionId;
        this.deviceData = deviceData;
        this.sdkEphemeralPublicKey = sdkEphemeralPublicKey;
        this.sdkAppId = sdkAppId;
        this.sdkReferenceNumber = sdkReferenceNumber;
        this.messageVersion = messageVersion;
    }

    public String getSdkTransactionId() {
        return sdkTransactionId;
    }

    public String getDeviceData() {
        return deviceData;
    }

    public String getSdkEphemeralPublicKey() {
        return sdkEphemeralPublicKey;
    }

    public String getSdkAppId() {
        return sdkAppId;
    }

    public String getSdkReferenceNumber() {
        return sdkReferenceNumber;
    }

    public String getMessageVersion() {
        return messageVersion;
    }
}
