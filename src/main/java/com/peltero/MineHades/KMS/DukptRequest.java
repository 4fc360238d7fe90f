/*
 * Holds one DUKPT encryption exchange as a mutable bean. The caller fills the alias and plaintext,
 * and the other fields are written back through their setters, so one instance serves as both
 * request and reply.
 */
package com.peltero.MineHades.KMS;

/**
 * A DUKPT data encryption request: the initial key alias and plaintext in; IV, ciphertext, CMAC,
 * key serial number and transaction counter out.
 */
public class DukptRequest {
    private String keyAlias;
    /**
     * Setters store and getters return the array reference itself, so a caller that edits the
     * array afterwards changes what this request holds.
     */
    private byte[] plaintextData;
    private byte[] iv;
    private byte[] ciphertextData;
    private byte[] cmac;
    /**
     * Numeric fields start at 0 until set.
     */
    private long ksn;
    private long transactionCount;

    public String getKeyAlias() {
        return keyAlias;
    }

    public void setKeyAlias(String keyAlias) {
        this.keyAlias = keyAlias;
    }

    public byte[] getPlaintextData() {
        return plaintextData;
    }

    public void setPlaintextData(byte[] plaintextData) {
        this.plaintextData = plaintextData;
    }

    public byte[] getIV() {
        return iv;
    }

    public void setIV(byte[] iv) {
        this.iv = iv;
    }

    public byte[] getCiphertextData() {
        return ciphertextData;
    }

    public void setCiphertextData(byte[] ciphertextData) {
        this.ciphertextData = ciphertextData;
    }

    public byte[] getCMAC() {
        return cmac;
    }

    public void setCMAC(byte[] cmac) {
        this.cmac = cmac;
    }

    public long getKSN() {
        return ksn;
    }

    public void setKSN(long ksn) {
        this.ksn = ksn;
    }

    public long getTransactionCount() {
        return transactionCount;
    }

    public void setTransactionCount(long transactionCount) {
        this.transactionCount = transactionCount;
    }
}
