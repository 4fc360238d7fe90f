package com.brirara.android;

import com.google.gson.annotations.SerializedName;

/**
 * Represents a directory server item.
 */
@SuppressWarnings({"unused", "java:S1068", "squid:S116" })
public class DirectoryServerItem {

    // Gson maps the JSON key named in SerializedName onto each field. The JSON key therefore stays
    // fixed even if a field is renamed.
    @SerializedName(value = "threeDSServerTransID")
    private String threeDSServerTransID;

    /**
     * Get the threeDSServerTransID.
     *
     * @return the 3DS Server transaction identifier
     */
    public String getThreeDSServerTransID() {
        return this.threeDSServerTransID;
    }

    /**
     * Set the threeDSServerTransID.
     *
     * @param threeDSServerTransID see {@link #threeDSServerTransID}
     */
    void setThreeDSServerTransID(String threeDSServerTransID) {
        this.threeDSServerTransID = threeDSServerTransID;
    }


    @SerializedName(value = "threeDSMethodURL")
    private String threeDSMethodURL;

    /**
     * Get the threeDSMethodURL.
     *
     * @return the threeDSMethodURL
     */
    String getThreeDSMethodURL() {
        return this.threeDSMethodURL;
    }

    /**
     * Set the threeDSMethodURL.
     *
     * @param threeDSMethodURL see {@link #threeDSMethodURL}
     */
    void setThreeDSMethodURL(String threeDSMethodURL) {
        this.threeDSMethodURL = threeDSMethodURL;
    }


    @SerializedName(value = "messageVersion")
    private String messageVersion;

    /**
     * Get the messageVersion.
     *
     * @return the messageVersion
     */
    public String getMessageVersion() {
        return this.messageVersion;
    }

    /**
     * Set the messageVersion.
     *
     * @param messageVersion see {@link #messageVersion}
     */
    public void setMessageVersion(String messageVersion) {
        this.messageVersion = messageVersion;
    }


    // The JSON key "directoryServerID" differs from the field name, so renaming the field does not
    // change the JSON.
    @SerializedName(value = "directoryServerID")
    private String dsIdentifier;

    /**
     * Get the dsIdentifier. See {@link #dsIdentifier}.
     *
     * @return the dsIdentifier
     */
    public String getDsIdentifier() {
        return this.dsIdentifier;
    }

    /**
     * Set the dsIdentifier. See {@link #dsIdentifier}.
     *
     * @param dsIdentifier see {@link #dsIdentifier}.
     */
    void setDsIdentifier(String dsIdentifier) {
        this.dsIdentifier = dsIdentifier;
    }

    // A package-private no-argument constructor. Outside code gets instances through Gson or this
    // package, and most setters are package-private as well.
    DirectoryServerItem() {
    }
}
