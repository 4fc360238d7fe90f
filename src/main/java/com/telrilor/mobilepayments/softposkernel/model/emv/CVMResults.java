package com.telrilor.mobilepayments.softposkernel.model.emv;

/**
 * CVM Results (tag 9F34): the CVM performed, its condition and the result byte (EMV Book 4,
 * Annex A4). getBytes returns the stored array itself.
 */
public class CVMResults {
    private byte[] bytes = new byte[3];

    public byte[] getBytes() {
        return bytes;
    }

    public void setCVMResults(byte[] results) {
        bytes = results;
    }
}
