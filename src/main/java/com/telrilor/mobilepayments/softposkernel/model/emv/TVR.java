package com.telrilor.mobilepayments.softposkernel.model.emv;

import com.telrilor.mobilepayments.softposkernel.model.util.Util;

/**
 * Terminal Verification Results (tag 95), five bytes whose bits are laid out as in EMV Book 3,
 * Annex C5. Bits are numbered 1..8 from the right, as Util.setBit takes them.
 */
public class TVR {
    private final byte[] bytes = new byte[5];

    public void reset() {
        java.util.Arrays.fill(bytes, (byte) 0);
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    /** Whether any bit set here is also set in either action code (each five bytes). */
    public boolean isBitSet(byte[] actionCode1, byte[] actionCode2) {
        for (int i = 0; i < bytes.length; i++) {
            if ((bytes[i] & (actionCode1[i] | actionCode2[i])) != 0) {
                return true;
            }
        }
        return false;
    }

    private void set(int index, int bit, boolean on) {
        bytes[index] = Util.setBit(bytes[index], bit, on);
    }

    // Byte 1
    public void setOfflineDataAuthenticationWasNotPerformed(boolean on) { set(0, 8, on); }
    public void setSDAFailed(boolean on) { set(0, 7, on); }
    public void setICCDataMissing(boolean on) { set(0, 6, on); }
    public void setCardAppearsOnTerminalExceptionFile(boolean on) { set(0, 5, on); }
    public void setCDAFailed(boolean on) { set(0, 3, on); }
    public boolean cdaFailed() { return Util.isBitSet(bytes[0], 3); }
    public void setSDASelected(boolean on) { set(0, 2, on); }

    // Byte 2
    public void setICCAndTerminalHaveDifferentApplicationVersions(boolean on) { set(1, 8, on); }
    public void setExpiredApplication(boolean on) { set(1, 7, on); }
    public void setApplicationNotYetEffective(boolean on) { set(1, 6, on); }
    public void setRequestedServiceNotAllowedForCardProduct(boolean on) { set(1, 5, on); }

    // Byte 3
    public void setCardholderVerificationWasNotSuccessful(boolean on) { set(2, 8, on); }
    public void setUnrecognisedCVM(boolean on) { set(2, 7, on); }
    public void setPinTryLimitExceeded(boolean on) { set(2, 6, on); }
    public void setPinEntryRequiredAndPINPadNotPresentOrNotWorking(boolean on) { set(2, 5, on); }
    public void setOnlinePINEntered(boolean on) { set(2, 3, on); }

    // Byte 4
    public void setTransactionExceedsFloorLimit(boolean on) { set(3, 8, on); }
}
