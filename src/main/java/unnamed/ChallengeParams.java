/*
 * Plain mutable holder: every field starts null and changes only through its setter, which stores
 * the argument as given with no check. All fields except sdkAppId have a getter to read them back.
 * Nothing here validates or links the values to one another.
 */
package unnamed;

/** What the 3DS server's authentication response gives the SDK to start a challenge with (Transaction.showDialog). */
public class ChallengeParams {
    private String threeDSServerTransactionID;
    private String acsTransactionID;
    private String acsRefNumber;
    private String acsSignedContent;
    private String threeDSRequestorAppURL;
    private String sdkAppId;

    /**
     * Returns null until the matching setter has been called.
     */
    public String getThreeDSServerTransactionID() {
        return threeDSServerTransactionID;
    }

    public void setThreeDSServerTransactionID(String threeDSServerTransactionID) {
        this.threeDSServerTransactionID = threeDSServerTransactionID;
    }

    public String getAcsTransactionID() {
        return acsTransactionID;
    }

    public void setAcsTransactionID(String acsTransactionID) {
        this.acsTransactionID = acsTransactionID;
    }

    public String getAcsRefNumber() {
        return acsRefNumber;
    }

    public void setAcsRefNumber(String acsRefNumber) {
        this.acsRefNumber = acsRefNumber;
    }

    public String getAcsSignedContent() {
        return acsSignedContent;
    }

    /**
     * Stores the string reference as given; nothing here parses or verifies the signed content.
     */
    public void setAcsSignedContent(String acsSignedContent) {
        this.acsSignedContent = acsSignedContent;
    }

    public String getThreeDSRequestorAppURL() {
        return threeDSRequestorAppURL;
    }

    public void setThreeDSRequestorAppURL(String threeDSRequestorAppURL) {
        this.threeDSRequestorAppURL = threeDSRequestorAppURL;
    }

    /**
     * Replaces any earlier value; the field is private and this class offers no getter for it.
     */
    public void setSdkAppId(String sdkAppId) {
        this.sdkAppId = sdkAppId;
    }
}
