package unnamed;

import com.telrilor.mobilepayments.softposkernel.model.util.Util;

/** Transaction Status Information (tag 9B, EMV Book 3, Annex C6): two bytes of "performed" bits. */
public class StatusInfo {
    public byte firstByte;
    public byte secondByte;

    /** Byte 1 bit 8. */
    public void setOfflineDataAuthenticationPerformed(boolean on) {
        firstByte = Util.setBit(firstByte, 8, on);
    }

    /** Byte 1 bit 7. */
    public void setCardholderVerificationPerformed(boolean on) {
        firstByte = Util.setBit(firstByte, 7, on);
    }
}
