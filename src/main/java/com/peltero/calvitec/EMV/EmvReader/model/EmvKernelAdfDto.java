package com.peltero.calvitec.EMV.EmvReader.model;

/** The ADF (application DF name, i.e. AID) chosen from the PPSE for a Java kernel. */
public class EmvKernelAdfDto {
    private byte[] adfName;
    private int adfLength;

    public byte[] getAdfName() {
        return adfName;
    }

    public void setAdfName(byte[] adfName) {
        this.adfName = adfName;
    }

    public int getAdfLength() {
        return adfLength;
    }

    public void setAdfLength(int adfLength) {
        this.adfLength = adfLength;
    }
}
