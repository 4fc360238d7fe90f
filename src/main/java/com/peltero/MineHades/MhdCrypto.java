package com.peltero.MineHades;

/**
 * Request and result of a key store operation: input and output data, AES key and IV, and an RSA
 * key as hex modulus n, public exponent e and private exponent d.
 */
public class MhdCrypto {
    private byte[] input;
    private byte[] output;
    private byte[] aesKey;
    private byte[] iv;
    private String rsaN;
    private String rsaE;
    private String rsaD;

    public byte[] getInput() {
        return input;
    }

    public void setInput(byte[] input) {
        this.input = input;
    }

    public byte[] getOutput() {
        return output;
    }

    public void setOutput(byte[] output) {
        this.output = output;
    }

    public byte[] getAESKey() {
        return aesKey;
    }

    public void setAESKey(byte[] aesKey) {
        this.aesKey = aesKey;
    }

    public byte[] getIv() {
        return iv;
    }

    public void setIv(byte[] iv) {
        this.iv = iv;
    }

    public String getRsaN() {
        return rsaN;
    }

    public void setRsaN(String rsaN) {
        this.rsaN = rsaN;
    }

    public String getRsaE() {
        return rsaE;
    }

    public void setRsaE(String rsaE) {
        this.rsaE = rsaE;
    }

    public String getRsaD() {
        return rsaD;
    }

    public void setRsaD(String rsaD) {
        this.rsaD = rsaD;
    }
}
