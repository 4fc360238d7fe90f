/*
 * Holds one attestation result as plain fields, each with a getter and a setter. Nothing here
 * validates or derives a value, so every field reads as its Java default until it is set.
 */
package com.peltero.MineHades;

/**
 * Result of MhdSec_Attestation: device and SDK versions, and whether the platform and the
 * application passed the last remote attestation, with its level and message.
 */
public class Attestation {
    /**
     * The version, model and brand strings start null and are stored as given, with no format
     * check.
     */
    private String sdkversion;
    private String osversion;
    private String model;
    private String EMVversion;
    private String brand;
    /**
     * Defaults to 0 until set; this class attaches no unit to it.
     */
    private long timestamp;
    /**
     * A plain int code; this class defines no constants for it.
     */
    private int attestation_type;
    /**
     * Both status flags start false, so an object that was never filled reads as not passed.
     */
    private boolean platform_status;
    private boolean application_status;
    /**
     * Level and message start null, so callers check for null before using them.
     */
    private String attestationLevel;
    private String attestationMessage;

    public String getSdkversion() {
        return sdkversion;
    }

    public void setSdkversion(String sdkversion) {
        this.sdkversion = sdkversion;
    }

    public String getOsversion() {
        return osversion;
    }

    public void setOsversion(String osversion) {
        this.osversion = osversion;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getEMVversion() {
        return EMVversion;
    }

    public void setEMVversion(String EMVversion) {
        this.EMVversion = EMVversion;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getAttestation_type() {
        return attestation_type;
    }

    public void setAttestation_type(int attestation_type) {
        this.attestation_type = attestation_type;
    }

    public boolean isPlatform_status() {
        return platform_status;
    }

    public void setPlatform_status(boolean platform_status) {
        this.platform_status = platform_status;
    }

    public boolean isApplication_status() {
        return application_status;
    }

    public void setApplication_status(boolean application_status) {
        this.application_status = application_status;
    }

    public String getAttestationLevel() {
        return attestationLevel;
    }

    public void setAttestationLevel(String attestationLevel) {
        this.attestationLevel = attestationLevel;
    }

    public String getAttestationMessage() {
        return attestationMessage;
    }

    public void setAttestationMessage(String attestationMessage) {
        this.attestationMessage = attestationMessage;
    }
}
