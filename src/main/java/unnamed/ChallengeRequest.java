package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.brirara.android.MessageType;
import com.brirara.android.MessageVersion;

import crypto.CryptoException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Challenge Request (CReq) message.
 */
final class ChallengeRequest extends BaseMessage {

    private static final String TAG = "p";

    @SerializedName("challengeDataEntry")
    String challengeDataEntry;

    @SerializedName("challengeHTMLDataEntry")
    String challengeHtmlDataEntry;

    @SerializedName("challengeNoEntry")
    String challengeNoEntry;

    @SerializedName("oobContinue")
    Object oobContinue;

    @SerializedName("resendChallenge")
    String resendChallenge;

    @SerializedName("sdkCounterStoA")
    String sdkCounterStoA;

    @SerializedName("challengeCancel")
    String challengeCancel;

    @SerializedName("threeDSRequestorAppURL")
    String threeDSRequestorAppUrl;

    @SerializedName("messageExtension")
    List<com.brirara.android.MessageExtension2> messageExtensions;

    @SerializedName("whitelistingDataEntry")
    String whitelistingDataEntry;

    @SerializedName("oobAppStatus")
    String oobAppStatus;

    @SerializedName("oobAppURLInd")
    String oobAppUrlIndicator;

    /**
     * Sets the OOB app URL indicator ("01": the OOB app URL could not be opened)
     */
    void setOobAppUrlIndicator(final String oobAppUrlIndicator) {
        this.oobAppUrlIndicator = oobAppUrlIndicator;
    }

    /**
     * Hide Default constructor
     */
    private ChallengeRequest() {
        super();

        // Every instance is a CReq, so the type is fixed here rather than by callers.
        messageType = MessageType.C_REQ.getValue();
    }

    /**
     * Sets resend challenge value
     *
     * @param resendChallenge Resend challenge
     */
    void setResendChallenge(final String resendChallenge) {
        this.resendChallenge = resendChallenge;
    }

    /**
     * Sets OOB app status value
     *
     * @param oobAppStatus OOB app status
     */
    public void setOobAppStatus(String oobAppStatus) {
        this.oobAppStatus = oobAppStatus;
    }

    /**
     * Sets challengeNoEntry value
     *
     * @param challengeNoEntry String that represent state of challenge
     */
    void setChallengeNoEntry(final String challengeNoEntry) {
        this.challengeNoEntry = challengeNoEntry;
    }

    /**
     * Sets challengeHtmlDataEntry string that contains challenge value from the html form
     *
     * @param challengeHtmlDataEntry String that contains challenge value
     */
    void setChallengeHtmlDataEntry(final String challengeHtmlDataEntry) {
        this.challengeHtmlDataEntry = challengeHtmlDataEntry;
    }

    /**
     * Sets challengeDataEntry string that contains challenge value
     *
     * @param challengeDataEntry String that contains challenge value
     */
    void setChallengeDataEntry(String challengeDataEntry) {
        this.challengeDataEntry = challengeDataEntry;
    }

    /**
     * Merges into a JSON string from the values contained in this C-Req Object
     *
     * @return JSON string of C-Req
     */
    @Override
    String toJson() {
        // create() sets worker only for protocol 2.2.0; the list is replaced on each call, so
        // repeated serialization never piles up extensions.
        if (worker != null) { // 3DS 2.2
            messageExtensions = new ArrayList<>();

            messageExtensions.add(worker.createExtension());
        }

        return GsonFactory.getGson().toJson(this);
    }

    /**
     * Sets challenge cancellation indication value.
     *
     * @param challengeCancel Challenge cancellation value
     */
    void setChallengeCancel(final String challengeCancel) {
        this.challengeCancel = challengeCancel;
    }

    /**
     * Sets the OOB continue value
     *
     * @param oobContinue OOB continue value
     */
    void setOobContinue(Object oobContinue) {
        this.oobContinue = oobContinue;
    }

    /**
     * Sets whitelisting data entry
     *
     * @param whitelistingDataEntry true/false, ignored when null
     */
    void setWhitelistingDataEntry(final Boolean whitelistingDataEntry) {
        // Null keeps any earlier value; otherwise true is sent as "Y" and false as "N".
        if (whitelistingDataEntry != null) {
            this.whitelistingDataEntry = whitelistingDataEntry ? "Y" : "N";
        }
    }

    /**
     * Encrypts data
     *
     * @return encrypted message.
     * @throws CryptoException if encryption fails
     */
    @Override
    String encrypt() throws CryptoException {
        Log.d(TAG, "Encryption CReq was started");

        // toJson() runs here, so any 2.2.0 message extension is built fresh for each encryption.
        final String encrypt =
                new MessageEncryptor().encrypt(
                        toJson().getBytes(),
                        this.transaction.getId().getBytes(),
                        this.transaction.getSessionKeys().getDecryptionKey(),
                        acsTransId,
                        "3DS_LOA_SDK_MSIG_020200_00790");

        Log.d(TAG, "CReq was successfully encrypted. Result: " + encrypt);

        // Reached only when encryption returned without throwing, so a failed attempt leaves the
        // counter unchanged; the next create() formats the incremented value.
        transaction.setSdkCounter(transaction.getSdkCounter() + 1);

        return encrypt;
    }

    /**
     * Creates C-Req Object
     *
     * @param transaction Transaction object
     * @return C-Req Object
     */
    static ChallengeRequest create(final TransactionContext transaction) {
        // The transaction must already hold an ACS response, since its server and ACS transaction
        // IDs are copied below.
        final TransactionContext.TransactionIds acsResponse = transaction.getTransactionIds();

        final ChallengeRequest cReq = new ChallengeRequest();
        cReq.transaction = transaction;
        cReq.serverTransId = acsResponse.getThreeDsServerTransId();
        cReq.messageVersion = transaction.getMessageVersion().getValue();
        cReq.sdkTransactionId = transaction.getSdkTransId();
        cReq.transactionId = transaction.getSdkTransId();
        // Zero-padded to three digits with Locale.US so the digits stay ASCII on any device
        // locale, e.g. counter 7 gives "007"; values above 999 keep all their digits.
        cReq.sdkCounterStoA = String.format(Locale.US, "%03d", transaction.getSdkCounter());
        cReq.acsTransId = acsResponse.getAcsTransId();

        // The requestor app URL is not sent for protocol version 2.1.0
        if (MessageVersion.V2_1_0 != transaction.getMessageVersion()
                && !TextUtils.isEmpty(transaction.getRequestorAppUrl())) {
            cReq.threeDSRequestorAppUrl = transaction.getRequestorAppUrl();
        }

        // Only exactly 2.2.0 gets an extension provider; other versions send no message extension.
        if (transaction.getMessageVersion().compareTo(MessageVersion.V2_2_0) == 0) {
            cReq.worker = new ExtensionProvider();
        }

        return cReq;
    }

    /**
     * Transient fields are skipped by Gson, so these never appear in the serialized CReq.
     */
    transient TransactionContext transaction;

    transient String sdkTransactionId;

    transient ExtensionProvider worker;
}
