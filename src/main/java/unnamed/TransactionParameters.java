/*
 * Holds the transaction ID, ephemeral public key, app ID, reference number, message version and
 * SDK info for one transaction. The constructor rejects null or empty required values, and the
 * fields have only getters.
 */
package unnamed;

import android.text.TextUtils;

import org.emvco.threeds.core.exceptions.InvalidInputException;

public class TransactionParameters {
    private String transactionId;
    private String messageVersion;
    private String appId;
    private String referenceNumber;
    private String sdkInfo;
    private String ephemeralPublicKey;

    public String getTransactionId() {
        return this.transactionId;
    }

    public String getMessageVersion() {
        return this.messageVersion;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getReferenceNumber() {
        return this.referenceNumber;
    }

    public String getSdkInfo() {
        return this.sdkInfo;
    }

    public String getEphemeralPublicKey() {
        return this.ephemeralPublicKey;
    }

    public TransactionParameters(String transactionId, String ephemeralPublicKey, String appId, String referenceNumber, String messageVersion, String sdkInfo) {
        // Checks run in the order transactionId, ephemeralPublicKey, appId, referenceNumber,
        // messageVersion, and the first null or empty value throws. For example, with
        // transactionId empty and appId null, the message names sdkTransactionID only.
        if (TextUtils.isEmpty(transactionId)) {
            throw new InvalidInputException("'sdkTransactionID' can not be null or empty!", null);
        } else if (TextUtils.isEmpty(ephemeralPublicKey)) {
            throw new InvalidInputException("'sdkEphemeralPublicKey' can not be null or empty!", null);
        } else if (TextUtils.isEmpty(appId)) {
            throw new InvalidInputException("'sdkAppID' can not be null or empty!", null);
        } else if (TextUtils.isEmpty(referenceNumber)) {
            throw new InvalidInputException("'sdkReferenceNumber' can not be null or empty!", null);
        } else if (TextUtils.isEmpty(messageVersion)) {
            throw new InvalidInputException("'messageVersion' can not be null or empty!", null);
        } else {
            // Fields are assigned only after every check passes. sdkInfo is never checked and may
            // be null or empty.
            this.transactionId = transactionId;
            this.ephemeralPublicKey = ephemeralPublicKey;
            this.appId = appId;
            this.referenceNumber = referenceNumber;
            this.messageVersion = messageVersion;
            this.sdkInfo = sdkInfo;
        }
    }
}
