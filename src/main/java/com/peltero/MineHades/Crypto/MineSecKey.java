package com.peltero.MineHades.Crypto;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A key as the SDK's public key API hands it over: alias, algorithm name, size in bytes, usage,
 * encoding of wrappedKey, key type and the option attributes (IK / KS key ids, counter).
 */
public class MineSecKey {
    private String keyAlias;
    private String algorithm;
    private int keySize;
    private KeyUsage keyUsage;
    private int keyEncoded;
    private int keyType;
    private Map<String, Object> attributes = new HashMap<>();
    private byte[] wrappedKey;

    /**
     * Builds a key description from the numeric codes of the storage layer: alg is a CryptoAlg id,
     * usage a KeyUsage id, attributes a JSON object text (empty for none).
     */
    public static MineSecKey getMineSecKey(String alias, int alg, int keySize, int usage, int encoded, int keyType, String attributes) {
        MineSecKey key = new MineSecKey();
        key.keyAlias = alias;
        for (CryptoAlg a : CryptoAlg.values()) {
            if (a.getId() == alg) key.algorithm = a.name();
        }
        key.keySize = keySize;
        for (KeyUsage u : KeyUsage.values()) {
            if (u.getKeyUsageId() == usage) {
                key.keyUsage = u;
                break;
            }
        }
        key.keyEncoded = encoded;
        key.keyType = keyType;
        if (attributes != null && !attributes.isEmpty()) {
            try {
                JSONObject json = new JSONObject(attributes);
                Iterator<String> names = json.keys();
                while (names.hasNext()) {
                    String name = names.next();
                    key.attributes.put(name, json.get(name));
                }
            } catch (JSONException e) {
                throw new IllegalArgumentException("key attributes are not a JSON object: " + attributes, e);
            }
        }
        return key;
    }

    public String getKeyAlias() { return keyAlias; }
    public void setKeyAlias(String keyAlias) { this.keyAlias = keyAlias; }
    public String getAlgorithm() { return algorithm; }
    public void setAlgorithm(String algorithm) { this.algorithm = algorithm; }
    public int getKeySize() { return keySize; }
    public void setKeySize(int keySize) { this.keySize = keySize; }
    public KeyUsage getKeyUsage() { return keyUsage; }
    public void setKeyUsage(KeyUsage keyUsage) { this.keyUsage = keyUsage; }
    public int getKeyEncoded() { return keyEncoded; }
    public void setKeyEncoded(int keyEncoded) { this.keyEncoded = keyEncoded; }
    public int getKeyType() { return keyType; }
    public void setKeyType(int keyType) { this.keyType = keyType; }
    public Map<String, Object> getAttributes() { return attributes; }
    public void setAttributes(Map<String, Object> attributes) { this.attributes = attributes; }
    public byte[] getWrappedKey() { return wrappedKey; }
    public void setWrappedKey(byte[] wrappedKey) { this.wrappedKey = wrappedKey; }
}
