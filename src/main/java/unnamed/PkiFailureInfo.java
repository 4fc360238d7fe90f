/*
 * Represents a PKI failure-info value stored as a bit string in the SegmentItem parent. It is
 * built either from an existing BitString's bytes and pad bits, or from an int of flags that the
 * inherited getBytes and getPadBits turn into bytes and pad bits. The constants give one mask per
 * bit position so that callers can build that int, and toString shows the inherited intValue in
 * hex.
 */
package unnamed;

public class PkiFailureInfo extends SegmentItem {

    /**
     * Each constant is the single-bit mask 1 << n for the n in its name. Both spellings of a
     * number hold the same value, for example BIT_9 and bit9 are both 512, so masks combine with |
     * whichever spelling is used.
     */
    public static final int bit16 = 65536;
    public static final int BIT_15 = 32768;
    public static final int bit19 = 524288;
    public static final int BIT_30 = 1073741824;
    /**
     * 1 << 31 sets the int sign bit, so this mask is negative.
     */
    public static final int bit31 = -2147483648;
    public static final int BIT_9 = 512;
    public static final int BIT_8 = 256;
    public static final int bit17 = 131072;
    public static final int bit11 = 2048;
    public static final int bit20 = 1048576;
    public static final int BIT_2 = 4;
    public static final int BIT_5 = 32;
    public static final int bit9 = 512;
    public static final int BIT_1 = 2;
    public static final int BIT_6 = 64;
    public static final int bit5 = 32;
    public static final int bit15 = 32768;
    public static final int bit18 = 262144;
    public static final int BIT_23 = 8388608;
    public static final int BIT_4 = 16;
    public static final int bit21 = 2097152;
    public static final int BIT_0 = 1;
    public static final int BIT_22 = 4194304;
    public static final int bit10 = 1024;
    public static final int bit22 = 4194304;
    public static final int bit2 = 4;
    public static final int bit13 = 8192;
    public static final int BIT_14 = 16384;
    public static final int bit23 = 8388608;
    public static final int bit0 = 1;
    public static final int BIT_7 = 128;
    public static final int bit7 = 128;
    public static final int bit6 = 64;
    public static final int bit8 = 256;
    public static final int bit29 = 536870912;
    public static final int bit12 = 4096;
    public static final int BIT_3 = 8;
    public static final int bit14 = 16384;
    public static final int bit30 = 1073741824;
    public static final int bit3 = 8;
    public static final int bit1 = 2;
    public static final int bit4 = 16;

    @Override
    public String toString() {
        // Integer.toHexString prints lowercase hex with no leading zeros; an int value of 36
        // appears as 0x24.
        return "PKIFailureInfo: 0x" + Integer.toHexString(intValue());
    }
    
    public PkiFailureInfo(BitString bitString) {
        super(bitString.getBytes(), bitString.getPadBits());
    }
    
    /**
     * The flags can be OR-ed from the masks above, for example bit2 | bit5 gives 36.
     */
    public PkiFailureInfo(int flags) {
        super(getBytes(flags), getPadBits(flags));
    }
}
