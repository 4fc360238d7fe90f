package com.peltero.MineHades.Crypto;

/** What a key loaded into the SDK's key store may be used for. */
public enum KeyUsage {
    KeyEncryptionKey(0x0002),
    PinEncryption(0x1000),
    MessageAuthenticationGeneration(0x2000),
    MessageAuthenticationVerify(0x2001),
    MessageAuthenticationBothWays(0x2002),
    DataEncryption(0x3000),
    DataDecryption(0x3001),
    DataEncryptionBoth(0x3002),
    KeyDerivataion(0x8000),
    DukptKeyDerivation(0x8001),
    DukptIPEK(0x8009),
    PANEncryption(0x8002),
    GeneralPurpose(0x8008);

    private final int keyUsageId;

    KeyUsage(int keyUsageId) {
        this.keyUsageId = keyUsageId;
    }

    public int getKeyUsageId() {
        return keyUsageId;
    }
}
