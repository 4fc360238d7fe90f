/*
 * The Builder constructor takes the alias, wrapped bytes and key type, and chained setters fill
 * the inherited optional fields of one secret key entry.
 */
package com.peltero.MineHades.KMS;

/** A host-wrapped secret key (keyType: the key store's key type code) with its id, wrapping key and method. */
public class MsWrappedSecretKeyEntry extends MsWrappedKeyEntry {
    private int keyType;

    public int getKeyType() { return keyType; }

    public static class Builder {
        /**
         * The builder works on one entry from the start and build returns that same object, so a
         * setter called after build still changes the built entry.
         */
        private final MsWrappedSecretKeyEntry entry = new MsWrappedSecretKeyEntry();

        public Builder(String keyAlias, byte[] wrappedKey, int keyType) {
            entry.keyAlias = keyAlias;
            entry.wrappedKey = wrappedKey;
            entry.keyType = keyType;
        }

        public Builder setKeyId(String keyId) { entry.keyId = keyId; return this; }
        public Builder setWrappingKeyAlias(String alias) { entry.wrappingKeyAlias = alias; return this; }
        public Builder setWrappingMethod(int method) { entry.wrappingMethod = method; return this; }
        public Builder setKeyUsage(int keyUsage) { entry.keyUsage = keyUsage; return this; }
        public MsWrappedSecretKeyEntry build() { return entry; }
    }
}
