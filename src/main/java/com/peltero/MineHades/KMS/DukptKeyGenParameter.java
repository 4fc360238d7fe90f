/*
 * Carries the aliases and options of a DUKPT key derivation as an immutable value. The Builder
 * takes the two aliases up front and collects the optional settings through chained setters. build
 * then copies them all into a new parameter object whose fields are final.
 */
package com.peltero.MineHades.KMS;

/** Request to derive a DUKPT working key (keyAlias) from an initial key (initialKeyAlias) in the key store. */
public class DukptKeyGenParameter {
    private final String keyAlias;
    private final String initialKeyAlias;
    private final int keyUsage;
    private final int keyType;
    private final boolean counterUpdate;

    /**
     * Reachable only through Builder.build. Values are copied here, so changing the builder
     * afterwards leaves this object as it was.
     */
    private DukptKeyGenParameter(Builder b) {
        keyAlias = b.keyAlias;
        initialKeyAlias = b.initialKeyAlias;
        keyUsage = b.keyUsage;
        keyType = b.keyType;
        counterUpdate = b.counterUpdate;
    }

    public String getKeyAlias() { return keyAlias; }
    public String getInitialKeyAlias() { return initialKeyAlias; }
    public int getKeyUsage() { return keyUsage; }
    public int getKeyType() { return keyType; }
    public boolean isCounterUpdate() { return counterUpdate; }

    public static class Builder {
        private final String keyAlias;
        private final String initialKeyAlias;
        /**
         * Unset options keep Java defaults: keyUsage and keyType 0, counterUpdate false.
         */
        private int keyUsage;
        private int keyType;
        private boolean counterUpdate;

        public Builder(String keyAlias, String initialKeyAlias) {
            this.keyAlias = keyAlias;
            this.initialKeyAlias = initialKeyAlias;
        }

        public Builder setKeyUsage(int keyUsage) { this.keyUsage = keyUsage; return this; }
        public Builder setKeyType(int keyType) { this.keyType = keyType; return this; }
        public Builder setIsCounterUpdate(boolean counterUpdate) { this.counterUpdate = counterUpdate; return this; }
        public DukptKeyGenParameter build() { return new DukptKeyGenParameter(this); }
    }
}
