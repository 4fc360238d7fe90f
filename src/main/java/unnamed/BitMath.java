package unnamed;

public class BitMath {
    // 1 if param is not zero, else 0
    public static long isNonZero(long param) {
        // The OR folds both 32-bit halves into one value below 2^32. Adding 2^32-1 carries into
        // bit 32 only when that value is nonzero.
        return (((param << 32) | param) >>> 32) + 4294967295L >>> 32;
    }

    public static long lowBitsMask(int param) {
        // A count of 0 gives all 64 bits, the same as 64 would, since 1L<<64 == 1. For example, 5
        // gives 0x1F.
        return param != 0 ? (1L << param) - 1L : -1L;
    }

    // 1 if param is zero, else 0
    public static long isZero(long param) {
        return (((param << 32) | param) >>> 32) - 1 >>> 63;
    }

    // 1 if param is less than singValue when both are read as unsigned, else 0
    public static long isLessThan(long param, long singValue) {
        long param1Sign = param >>> 63;
        long param2Sign = singValue >>> 63;
        long diffSigns = param1Sign ^ param2Sign;
        long param1Mag = (param & 9223372036854775807L) - (9223372036854775807L & singValue);
        // With equal signs, the sign of the 63-bit difference decides. With differing signs, param
        // is smaller exactly when its own sign bit is 0.
        return ((1 ^ diffSigns) & (param1Mag >>> 63)) ^ (diffSigns & ((param1Sign - param2Sign) >>> 63));
    }

    public static int highestOneBit(int param) {
        int param2 = param | (param >>> 1);
        int param3 = param2 | (param2 >>> 2);
        int param4 = param3 | (param3 >>> 4);
        int param5 = param4 | (param4 >>> 8);
        int param6 = param5 | (param5 >>> 16);
        return param6 ^ (param6 >>> 1);
    }

    // parity of all bits of param: each nibble's parity is gathered, then summed into the top bit
    public static long nibbleFlag(long param) {
        long param2 = param ^ (param << 1);
        long mask = ((param2 ^ (param2 << 2)) & 0x8888888888888888L) * 1229782938247303441L;
        return mask >>> 63;
    }
}
