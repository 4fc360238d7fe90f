package com.peltero.MineHades.Crypto;

/**
 * Key metadata without the key value: alias, usage (MsKeyProperties code), check value, key type,
 * key serial number or key id, and for a DUKPT initial key its counter.
 */
public class MineSecKey2 {
    private String keyAlias;
    private int keyUsage;
    private String keyHash;
    private int keyType;
    private String ksn;
    private int ikCounter;

    public String getKeyAlias() { return keyAlias; }
    public void setKeyAlias(String keyAlias) { this.keyAlias = keyAlias; }
    public int getKeyUsage() { return keyUsage; }
    public void setKeyUsage(int keyUsage) { this.keyUsage = keyUsage; }
    public String getKeyHash() { return keyHash; }
    public void setKeyHash(String keyHash) { this.keyHash = keyHash; }
    public int getKeyType() { return keyType; }
    public void setKeyType(int keyType) { this.keyType = keyType; }
    public String getKsn() { return ksn; }
    public void setKsn(String ksn) { this.ksn = ksn; }
    public int getIkCounter() { return ikCounter; }
    public void setIkCounter(int ikCounter) { this.ikCounter = ikCounter; }
}
