/*
 * Holds a CA public key as fixed-size byte buffers plus explicit lengths. The setters store the
 * caller's array itself and the getters return the internal array, so edits through either side
 * are shared.
 */
package com.peltero.MineHades;

/**
 * A certification authority public key of the kernel (cMhdEmv_AddCapk / GetCapk).
 */
public class EMVCAPK {
    /**
     * Five bytes of RID; together with keyID this is the pair that MhdEmv_DelCapk takes.
     */
    private byte[] rid = new byte[5];
    private byte keyID;
    private byte hashInd;
    private byte arithInd;
    /**
     * Count of used bytes in modul: a 1024-bit modulus has modulLen 128 and fills bytes 0 to 127
     * of the 248-byte buffer.
     */
    private short modulLen;
    private byte[] modul = new byte[248];
    /**
     * Used bytes of exponent; the default buffer has room for 3.
     */
    private short exponentLen;
    private byte[] exponent = new byte[3];
    private byte[] expDate = new byte[3];
    private byte[] checkSum = new byte[20];

    public byte[] getRID() {
        return rid;
    }

    public void setRID(byte[] rid) {
        this.rid = rid;
    }

    public byte getKeyID() {
        return keyID;
    }

    public void setKeyID(byte keyID) {
        this.keyID = keyID;
    }

    public byte getHashInd() {
        return hashInd;
    }

    public void setHashInd(byte hashInd) {
        this.hashInd = hashInd;
    }

    public byte getArithInd() {
        return arithInd;
    }

    public void setArithInd(byte arithInd) {
        this.arithInd = arithInd;
    }

    public short getModulLen() {
        return modulLen;
    }

    public void setModulLen(short modulLen) {
        this.modulLen = modulLen;
    }

    public byte[] getModul() {
        return modul;
    }

    /**
     * There is no length check here, so nothing ties the stored array to modulLen or to 248 bytes.
     */
    public void setModul(byte[] modul) {
        this.modul = modul;
    }

    public short getExponentLen() {
        return exponentLen;
    }

    public void setExponentLen(short exponentLen) {
        this.exponentLen = exponentLen;
    }

    public byte[] getExponent() {
        return exponent;
    }

    public void setExponent(byte[] exponent) {
        this.exponent = exponent;
    }

    public byte[] getExpDate() {
        return expDate;
    }

    public void setExpDate(byte[] expDate) {
        this.expDate = expDate;
    }

    public byte[] getCheckSum() {
        return checkSum;
    }

    public void setCheckSum(byte[] checkSum) {
        this.checkSum = checkSum;
    }

}
