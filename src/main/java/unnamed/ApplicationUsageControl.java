package unnamed;

/**
 * Application Usage Control (tag 9F07, EMV Book 3, Annex C2): where and for what the application
 * may be used. Byte 1 bit 5 (0x10) allows international goods.
 */
public class ApplicationUsageControl {
    public final byte firstByte;
    public final byte secondByte;

    public ApplicationUsageControl(byte[] auc) {
        firstByte = auc[0];
        secondByte = auc.length > 1 ? auc[1] : 0;
    }

    public boolean isValidForInternationalGoods() {
        return (firstByte & 0x10) != 0;
    }
}
