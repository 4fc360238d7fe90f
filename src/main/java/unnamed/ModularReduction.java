package unnamed;

/**
 * Modular arithmetic helpers for the modulus 8380417.
 */
class ModularReduction {
    /* Returns a value congruent to the input modulo 8380417, close to zero. */
    static int reduce(final int log) {
        // Adding 2^22 and then shifting by 23 rounds to the nearest multiple of 2^23. For example,
        // an input of 8380417 gives 1, and the result is 0.
        int log_1 = 0x400000 + log;
        log_1 >>= 23;
        log_1 = - log_1;
        int log_2 = log + log_1 * 8380417;
        return log_2;
    }

    /* Montgomery reduction: returns a value congruent to the input times 2^-32
       modulo 8380417. */
    static int montgomeryReduce(final long log) {
        // 58728449 is the inverse of 8380417 modulo 2^32, so the low 32 bits cancel in log_4.
        final long log_1 = log * 58728449;
        final int intValue = (int) log_1;
        final long log_2 = - (long) intValue;
        final long log_3 = log_2 * 8380417;
        final long log_4 = log + log_3;
        final long log_5 = log_4 >>> 32;
        final int log_6 = (int) log_5;
        return log_6;
    }

    /* Adds the modulus 8380417 if the value is negative. */
    static int addModulus(final int value) {
        int value_1 = value;
        // The arithmetic shift gives all ones for a negative value and zero otherwise, which
        // selects the modulus without branching.
        final int value_2 = value_1 >> 31;
        value_1 = 8380417 & value_2;
        return value + value_1;
    }
}
