/*
 * Its ten constants carry the same numeric codes as the matching ones in KeyUsage, though not
 * every name matches, and it has no counterpart for KeyUsage's DukptIPEK, PANEncryption and
 * GeneralPurpose.
 */
package com.peltero.MineHades.KMS.DUKPT;

/** Usage of a key derived from a DUKPT initial key. */
public enum DukptKeyUsage {
    KeyEncryptionKey(0x0002),
    PinEncryption(0x1000),
    MessageAuthenticationGeneration(0x2000),
    Message_Authentication_Verification(0x2001),
    MessageAuthenticationBothWays(0x2002),
    DataEncryption(0x3000),
    DataDecryption(0x3001),
    DataEncryptionBoth(0x3002),
    KeyDerivataion(0x8000),
    DukptKeyDerivation(0x8001);

    private final int keyUsageId;

    DukptKeyUsage(int keyUsageId) {
        this.keyUsageId = keyUsageId;
    }

    public int getKeyUsageId() {
        return keyUsageId;
    }

    /**
     * Returns the constant's own name, for example "PinEncryption", not a display label.
     */
    public String getKeyUsageName() {
        return name();
    }
}
