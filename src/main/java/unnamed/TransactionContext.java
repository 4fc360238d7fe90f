package unnamed;

import com.brirara.android.MessageVersion;

import java.io.Serializable;

import javax.crypto.SecretKey;

/**
 * State of one 3-D Secure transaction (3-D Secure SDK): its directory server id, the session keys
 * agreed with the ACS, the message version and the transaction ids the ACS's responses must carry.
 */
public class TransactionContext implements Serializable {
    private final String id;
    private final SessionKeys sessionKeys;
    private final MessageVersion messageVersion;
    private final String sdkTransId;
    private final TransactionIds transactionIds;
    private final long deadline;
    private int acsCounter;
    private String responseContent;
    private transient ImageResource issuerImage;
    private transient ImageResource psImage;
    private int sdkCounter;
    private String scaKey;
    private String traceId;
    private transient StyleConfig styleConfig;
    private transient ViewStyler styler;
    private Integer textColor;
    private Integer toolbarColor;
    private Integer statusBarColor;
    private boolean fullScreen;
    private String requestorAppUrl;

    /** deadline: the time (System.currentTimeMillis()) by which the challenge must be done. */
    public TransactionContext(String directoryServerId, SessionKeys sessionKeys, MessageVersion messageVersion,
                              String sdkTransId, TransactionIds transactionIds, long deadline) {
        this.id = directoryServerId;
        this.sessionKeys = sessionKeys;
        this.messageVersion = messageVersion;
        this.sdkTransId = sdkTransId;
        this.transactionIds = transactionIds;
        this.deadline = deadline;
    }

    /** The directory server's id (RID). */
    public String getId() {
        return id;
    }

    public SessionKeys getSessionKeys() {
        return sessionKeys;
    }

    public MessageVersion getMessageVersion() {
        return messageVersion;
    }

    public String getSdkTransId() {
        return sdkTransId;
    }

    public TransactionIds getTransactionIds() {
        return transactionIds;
    }

    public long getDeadline() {
        return deadline;
    }

    /** The counter the next ACS response must carry. */
    public int getAcsCounter() {
        return acsCounter;
    }

    public void setAcsCounter(int acsCounter) {
        this.acsCounter = acsCounter;
    }

    /** The last challenge response as received, read again by the challenge screen. */
    public String getResponseContent() {
        return responseContent;
    }

    public void setResponseContent(String responseContent) {
        this.responseContent = responseContent;
    }

    public ImageResource getIssuerImage() {
        return issuerImage;
    }

    public void setIssuerImage(ImageResource issuerImage) {
        this.issuerImage = issuerImage;
    }

    public ImageResource getPsImage() {
        return psImage;
    }

    public void setPsImage(ImageResource psImage) {
        this.psImage = psImage;
    }

    /** The key that opens the ACS's encrypted responses. */
    /** The CReq counter (sdkCounterStoA), advanced after each encrypted CReq. */
    public int getSdkCounter() {
        return sdkCounter;
    }

    public void setSdkCounter(int sdkCounter) {
        this.sdkCounter = sdkCounter;
    }

    /** The key under which SCA data of this transaction is stored; none: SCA data is not kept. */
    public String getScaKey() {
        return scaKey;
    }

    public String getTraceId() {
        return traceId;
    }

    /** The UI customization of the challenge screens (null: defaults). */
    public StyleConfig getStyleConfig() {
        return styleConfig;
    }

    public ViewStyler getStyler() {
        return styler;
    }

    public void setStyler(ViewStyler styler) {
        this.styler = styler;
    }

    public Integer getTextColor() {
        return textColor;
    }

    public Integer getToolbarColor() {
        return toolbarColor;
    }

    public Integer getStatusBarColor() {
        return statusBarColor;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /** The 3DS Requestor app URL sent in CReqs (not for 2.1.0). */
    public String getRequestorAppUrl() {
        return requestorAppUrl;
    }

    public void setScaKey(String scaKey) {
        this.scaKey = scaKey;
    }

    public void setTextColor(Integer textColor) {
        this.textColor = textColor;
    }

    public void setToolbarColor(Integer toolbarColor) {
        this.toolbarColor = toolbarColor;
    }

    public void setStatusBarColor(Integer statusBarColor) {
        this.statusBarColor = statusBarColor;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setRequestorAppUrl(String requestorAppUrl) {
        this.requestorAppUrl = requestorAppUrl;
    }

    public static class SessionKeys implements Serializable {
        private final SecretKey decryptionKey;

        public SessionKeys(SecretKey decryptionKey) {
            this.decryptionKey = decryptionKey;
        }

        public SecretKey getDecryptionKey() {
            return decryptionKey;
        }
    }

    /** The ids the 3DS server and the ACS gave the transaction. */
    public static class TransactionIds implements Serializable {
        private final String threeDsServerTransId;
        private final String acsTransId;

        public TransactionIds(String threeDsServerTransId, String acsTransId) {
            this.threeDsServerTransId = threeDsServerTransId;
            this.acsTransId = acsTransId;
        }

        public String getThreeDsServerTransId() {
            return threeDsServerTransId;
        }

        public String getAcsTransId() {
            return acsTransId;
        }
    }
}
