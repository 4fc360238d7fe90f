/*
 * Holds everything ChallengeLauncher needs in package-private fields, with no checks on them. Each
 * one is set by its own package-private setter, and the launcher then reads the fields directly.
 */
package unnamed;

import com.brirara.android.MessageVersion;

/** What TransactionImpl hands to ChallengeLauncher to start the challenge screens. */
class ChallengeBundle {
    /**
     * Supplies the 3DS server and ACS transaction ids and the requestor app URL.
     */
    ChallengeParams challengeParameters;
    String transactionId;
    String directoryServerId;
    ConfigParameters serviceConfig;
    long expiryTime;
    /**
     * Its private key is combined with acsEphemPubKey to derive the session key.
     */
    SdkKeyPair sdkKeyPair;
    /**
     * Parsed as an EC JWK, so it must be JSON that ECKey.parse accepts, or the launch throws
     * IllegalStateException.
     */
    String acsEphemPubKey;
    String acsUrl;
    MessageVersion messageVersion;
    String scaReference;
    Integer toolbarColor;
    /**
     * The launcher passes this to setTextColor.
     */
    Integer toolbarTitleColor;
    /**
     * The launcher passes this to setStatusBarColor, not to a button.
     */
    Integer buttonTextColor;
    /**
     * The launcher passes this to setFullScreen.
     */
    boolean secureScreen;

    void setChallengeParameters(ChallengeParams challengeParameters) {
        this.challengeParameters = challengeParameters;
    }

    void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    void setDirectoryServerId(String directoryServerId) {
        this.directoryServerId = directoryServerId;
    }

    void setServiceConfig(ConfigParameters serviceConfig) {
        this.serviceConfig = serviceConfig;
    }

    void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }

    void setSdkKeyPair(SdkKeyPair sdkKeyPair) {
        this.sdkKeyPair = sdkKeyPair;
    }

    void setAcsEphemPubKey(String acsEphemPubKey) {
        this.acsEphemPubKey = acsEphemPubKey;
    }

    void setAcsUrl(String acsUrl) {
        this.acsUrl = acsUrl;
    }

    void setMessageVersion(MessageVersion messageVersion) {
        this.messageVersion = messageVersion;
    }

    void setScaReference(String scaReference) {
        this.scaReference = scaReference;
    }

    void setToolbarColor(Integer toolbarColor) {
        this.toolbarColor = toolbarColor;
    }

    void setToolbarTitleColor(Integer toolbarTitleColor) {
        this.toolbarTitleColor = toolbarTitleColor;
    }

    void setButtonTextColor(Integer buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
    }

    void setSecureScreen(boolean secureScreen) {
        this.secureScreen = secureScreen;
    }
}
