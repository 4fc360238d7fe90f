/*
 * Reduces values modulo 12289 in two ways: a Montgomery reduction with an 18-bit shift, and a
 * Barrett reduction on 16-bit values.
 */
package unnamed;

class AUViewInterface {
    static final int FACTOR = 12287;
    static final int MASK = 262143;
    static final int SHIFT = 18;

    // Montgomery reduction modulo 12289.
    static short montgomeryReduce(int i) {
        return (short) ((((i * FACTOR) & MASK) * 12289) + i >>> SHIFT);
    }

    // Barrett reduction modulo 12289.
    static short barrettReduce(short i) {
        // Multiplying by 5 and shifting by 16 approximates dividing by 12289.
        return (short) (((i & 65535) - ((((i & 65535) * 5) >>> 16) * 12289)) & 65535);
    }
}
