/*
 * Mutable result bean of an EMV card read, with each field read and written through its own getter
 * and setter. Every field starts with a value, so unset text reads as an empty string and the tag
 * map reads as empty rather than null.
 */
package com.peltero.MineHades.vo;

/**
 * Result of an EMV card read: outcome code ("0" = success) and message, card brand and CVM, masked
 * PAN, the keys used for card data and PIN, and the kernel's data by tag (hex tag -> value).
 */
public class MhdEmvTransResult {
    /**
     * Starts as "0", so a result nobody has filled in reads as success; a failure path has to set
     * this code.
     */
    private String outComeCode = "0";
    private String outComeMessage = "";
    private String sdkTxnId = "";
    private String cardBrand = "";
    private String maskedPan = "";
    /**
     * needOnline starts false and cardCVM starts at 0 until their setters run.
     */
    private boolean needOnline;
    private int cardCVM;
    private String cardKeyId = "";
    private String pinKeyId = "";
    private String pinBlockPan = "";
    private String cardHashValue = "";
    /**
     * Keys are hex tag strings matched by exact String equality, so a lookup must use the same
     * letter case as the stored key; for example, "9F02" does not find "9f02".
     */
    private java.util.Map<String, byte[]> kernelInfoData = new java.util.HashMap<>();

    public String getOutComeCode() {
        return outComeCode;
    }

    public void setOutComeCode(String outComeCode) {
        this.outComeCode = outComeCode;
    }

    public String getOutComeMessage() {
        return outComeMessage;
    }

    public void setOutComeMessage(String outComeMessage) {
        this.outComeMessage = outComeMessage;
    }

    public String getSdkTxnId() {
        return sdkTxnId;
    }

    public void setSdkTxnId(String sdkTxnId) {
        this.sdkTxnId = sdkTxnId;
    }

    public String getCardBrand() {
        return cardBrand;
    }

    public void setCardBrand(String cardBrand) {
        this.cardBrand = cardBrand;
    }

    public String getMaskedPan() {
        return maskedPan;
    }

    public void setMaskedPan(String maskedPan) {
        this.maskedPan = maskedPan;
    }

    public boolean isNeedOnline() {
        return needOnline;
    }

    public void setNeedOnline(boolean needOnline) {
        this.needOnline = needOnline;
    }

    public int getCardCVM() {
        return cardCVM;
    }

    public void setCardCVM(int cardCVM) {
        this.cardCVM = cardCVM;
    }

    public String getCardKeyId() {
        return cardKeyId;
    }

    public void setCardKeyId(String cardKeyId) {
        this.cardKeyId = cardKeyId;
    }

    public String getPinKeyId() {
        return pinKeyId;
    }

    public void setPinKeyId(String pinKeyId) {
        this.pinKeyId = pinKeyId;
    }

    public String getPinBlockPan() {
        return pinBlockPan;
    }

    public void setPinBlockPan(String pinBlockPan) {
        this.pinBlockPan = pinBlockPan;
    }

    public String getCardHashValue() {
        return cardHashValue;
    }

    public void setCardHashValue(String cardHashValue) {
        this.cardHashValue = cardHashValue;
    }

    public java.util.Map<String, byte[]> getKernelInfoData() {
        // Returns the live map, so entries a caller puts or removes change this result.
        return kernelInfoData;
    }

    public void setKernelInfoData(java.util.Map<String, byte[]> kernelInfoData) {
        // Replaces the map by reference; passing null makes getKernelInfoData return null.
        this.kernelInfoData = kernelInfoData;
    }
}
