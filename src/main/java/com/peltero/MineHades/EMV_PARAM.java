/*
 * Holds terminal parameters as fields, each with a getter and a setter. The setters keep the
 * caller's array and the getters return the internal one, so changes made through either side are
 * shared.
 */
package com.peltero.MineHades;

/**
 * Terminal parameters of the EMV kernel (cMhdEmv_GetParam / SetParam).
 */
public class EMV_PARAM {
    /**
     * A signed byte: a terminal type above 0x7F reads negative, for example 0x80 as -128.
     */
    private byte terminalType;
    /**
     * Fixed default buffers: two bytes each for merchCateCode, countryCode and transCurrCode,
     * three for capability and five for exCapability, all zero until set.
     */
    private byte[] merchCateCode = new byte[2];
    /**
     * merchName starts as an empty array rather than null, so getMerchName is non-null until a
     * setter stores null.
     */
    private byte[] merchName = new byte[0];
    private byte[] countryCode = new byte[2];
    private byte[] transCurrCode = new byte[2];
    private byte[] capability = new byte[3];
    private byte[] exCapability = new byte[5];
    /**
     * The two CL_ reader capability arrays start null, so their getters return null until set.
     */
    private byte[] CL_ReaderCapability;
    private byte[] CL_ReaderCapabilityEx;

    public byte getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(byte terminalType) {
        this.terminalType = terminalType;
    }

    public byte[] getMerchCateCode() {
        return merchCateCode;
    }

    public void setMerchCateCode(byte[] merchCateCode) {
        this.merchCateCode = merchCateCode;
    }

    public byte[] getMerchName() {
        return merchName;
    }

    /**
     * There is no length check: any array, including a longer or an empty one, is stored as given.
     */
    public void setMerchName(byte[] merchName) {
        this.merchName = merchName;
    }

    public byte[] getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(byte[] countryCode) {
        this.countryCode = countryCode;
    }

    public byte[] getTransCurrCode() {
        return transCurrCode;
    }

    public void setTransCurrCode(byte[] transCurrCode) {
        this.transCurrCode = transCurrCode;
    }

    public byte[] getCapability() {
        return capability;
    }

    public void setCapability(byte[] capability) {
        this.capability = capability;
    }

    public byte[] getExCapability() {
        return exCapability;
    }

    public void setExCapability(byte[] exCapability) {
        this.exCapability = exCapability;
    }

    public byte[] getCL_ReaderCapability() {
        return CL_ReaderCapability;
    }

    public void setCL_ReaderCapability(byte[] CL_ReaderCapability) {
        this.CL_ReaderCapability = CL_ReaderCapability;
    }

    public byte[] getCL_ReaderCapabilityEx() {
        return CL_ReaderCapabilityEx;
    }

    public void setCL_ReaderCapabilityEx(byte[] CL_ReaderCapabilityEx) {
        this.CL_ReaderCapabilityEx = CL_ReaderCapabilityEx;
    }

}
