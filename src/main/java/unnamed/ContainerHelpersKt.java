/*
 * Reduces int and short values modulo 3329, using multiply-and-shift quotient estimates rather
 * than division.
 */
package unnamed;

class ContainerHelpersKt {

    public static short reduceInt(int a) {
        short t = (short) (a * 62209);
        int i2 = t * 3329;
        int i4 = a - i2;
        short result = (short) (i4 >> 16);
        return result;
    }
    public static short normalizeShort(short a) {
        short r = (short) (a - 3329);
        // Adds 3329 back only when r is negative: a=100 gives r=-3229 and returns 100, while
        // a=3400 gives r=71 and returns 71.
        return (short)(r + (r >> 15 & 3329));
    }

    public static short reduceShort(short a) {
        return (short)(a - (short)((short)((20159 * a) >> 26) * 3329));
    }
}
