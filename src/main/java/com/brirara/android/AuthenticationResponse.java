package com.brirara.android;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.emvco.threeds.core.MessageExtension;

/**
 * The response specifies the result of cardholder authentication. Parameters are described in
 * three dimensional secure messaging specifications.
 */
public class AuthenticationResponse {

    /**
     * The SerializedName strings are the JSON keys. Renaming a Java field leaves the wire format
     * unchanged, but editing a string changes which key is read. Fields whose key is absent stay
     * null, and their getters return null.
     */
    @SerializedName("transStatus")
    private String transStatus;

    @SerializedName("threeDSServerTransID")
    private String threeDSServerTransID;

    @SerializedName("messageVersion")
    private String messageVersion;

    @SerializedName("messageType")
    private String messageType;

    /**
     * The JSON key is singular while the field name is plural. The key must stay exactly as
     * written for extensions to be read.
     */
    @SerializedName("messageExtension")
    private List<MessageExtension> messageExtensions;

    @SerializedName("acsTransID")
    private String acsTransID;

    @SerializedName("acsSignedContent")
    private String acsSignedContent;

    @SerializedName("acsReferenceNumber")
    private String acsReferenceNumber;

    /**
     * Gson writes the fields directly and does not call these setters. They only matter for code
     * that builds or changes a response itself.
     */
    public void setTransStatus(String transStatus) {
        this.transStatus = transStatus;
    }

    public void setThreeDSServerTransID(String threeDSServerTransID) {
        this.threeDSServerTransID = threeDSServerTransID;
    }

    public void setMessageVersion(String messageVersion) {
        this.messageVersion = messageVersion;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setMessageExtensions(List<MessageExtension> messageExtensions) {
        this.messageExtensions = messageExtensions;
    }

    public void setAcsTransID(String acsTransID) {
        this.acsTransID = acsTransID;
    }

    public void setAcsSignedContent(String acsSignedContent) {
        this.acsSignedContent = acsSignedContent;
    }

    public void setAcsReferenceNumber(String acsReferenceNumber) {
        this.acsReferenceNumber = acsReferenceNumber;
    }

    /**
     * The Transaction Status conveys whether a transaction is authenticated.
     *
     * @return the transaction status.
     */
    public String getTransStatus() {
        return transStatus;
    }

    /**
     * This field contains the 3DS Server Transaction ID.
     *
     * @return the 3DS Server Transaction ID.
     */
    public String getThreeDSServerTransID() {
        return threeDSServerTransID;
    }

    /**
     * This field indicates the protocol version of the message.
     *
     * @return the version of the 3DS Protocol.
     */
    public String getMessageVersion() {
        return messageVersion;
    }

    /**
     * Identifies the type of response message.
     *
     * @return the message type.
     */
    public String getMessageType() {
        return messageType;
    }

    /**
     * The field contains optional message extension data.
     *
     * @return message extension, may be null.
     */
    public List<MessageExtension> getMessageExtensions() {
        return messageExtensions;
    }

    /**
     * This field contains the Access Control Server Transaction ID (ACS Trans ID).
     *
     * @return the ACS Trans ID
     */
    public String getAcsTransID() {
        return acsTransID;
    }

    /**
     * This field contains the signed content of the ACS.
     *
     * @return signed content of the ACS
     */
    public String getAcsSignedContent() {
        return acsSignedContent;
    }

    /**
     * This field contains the reference number of the ACS.
     *
     * @return Reference number of the ACS
     */
    public String getAcsReferenceNumber() {
        return acsReferenceNumber;
    }

    /**
     * This constructor is not public, so code outside this package cannot create instances
     * directly. Gson can still call it through reflection while deserialising.
     */
    AuthenticationResponse() {
    }
}
