package unnamed;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The authentication request data startChallenge hands to AuthActivity (intent extra
 * "authData"), with the screen's default colours.
 */
public class AuthData implements Serializable {
    private String sdkTransactionId;
    private String messageVersion;
    private String deviceInfo;
    private String configParameters;
    private HashMap<String, String> extraParams;
    private String sdkVersion;
    private Integer primaryColor;
    private Integer actionBarTitleColor;
    private Integer statusBarColor;
    private int footerView;

    public void setSdkTransactionId(String sdkTransactionId) {
        this.sdkTransactionId = sdkTransactionId;
    }

    public void setMessageVersion(String messageVersion) {
        this.messageVersion = messageVersion;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setConfigParameters(String configParameters) {
        this.configParameters = configParameters;
    }

    public void setExtraParams(HashMap<String, String> extraParams) {
        this.extraParams = extraParams;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setPrimaryColor(Integer primaryColor) {
        this.primaryColor = primaryColor;
    }

    public void setActionBarTitleColor(Integer actionBarTitleColor) {
        this.actionBarTitleColor = actionBarTitleColor;
    }

    public void setStatusBarColor(Integer statusBarColor) {
        this.statusBarColor = statusBarColor;
    }

    public void setFooterView(int footerView) {
        this.footerView = footerView;
    }

    /*
     * What the authentication screen reads (AuthenticationController): the card, the 3DS server's
     * URL, the purchase (JSON object) and whether it is a payment come from the host's extra
     * params; the screen colours are the ones startChallenge set.
     */
    public String getCardId() {
        return extraParams.get("cardId");
    }

    public String getServerUrl() {
        return extraParams.get("serverUrl");
    }

    public String getPurchaseInfo() {
        return extraParams.get("purchaseInfo");
    }

    public boolean isPayment() {
        return Boolean.parseBoolean(extraParams.get("payment"));
    }

    public Integer getHeaderColor() {
        return primaryColor;
    }

    public Integer getPrimaryColor() {
        return actionBarTitleColor;
    }

    public Integer getButtonColor() {
        return statusBarColor;
    }
}
