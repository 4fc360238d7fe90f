/*
 * Base of wrapped key entries: its protected fields are filled by a subclass builder in this
 * package and only read back here.
 */
package com.peltero.MineHades.KMS;

/** A key wrapped by the host under a key-store key, to be loaded with MhdPay.CryptoInjectKey. */
public abstract class MsWrappedKeyEntry {
    protected String keyAlias;
    protected byte[] wrappedKey;
    protected String keyId;
    protected String wrappingKeyAlias;
    protected int wrappingMethod;
    protected int keyUsage;

    public String getKeyAlias() { return keyAlias; }
    public byte[] getWrappedKey() { return wrappedKey; }
    public String getKeyId() { return keyId; }
    public String getWrappingKeyAlias() { return wrappingKeyAlias; }
    public int getWrappingMethod() { return wrappingMethod; }
    public int getKeyUsage() { return keyUsage; }

    @Override
    public String toString() {
        // Uses the runtime class name and leaves out the wrapped key bytes, the wrapping method
        // and the key usage.
        return getClass().getSimpleName() + "(keyAlias=" + keyAlias + ", keyId=" + keyId + ", wrappingKeyAlias=" + wrappingKeyAlias + ")";
    }
}
