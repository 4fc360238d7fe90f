/*
 * Derives an integer from a packed state and two big values: solve fixes three values from its
 * inputs, then loops, turning a table count into a signed candidate and a product, until
 * compareLowBytes reports 1. All big-value steps go through the shared arithmetic field.
 */
package unnamed;

class ChecksumSolver {
    ValueArithmetic arithmetic = new ValueArithmetic();

    int solve(SolverInput input, BigValue first, BigValue second) {
        int trailing = (int) this.arithmetic.trailingCount(first);
        ValueArithmetic arithmetic = this.arithmetic;
        BigValue mixed = arithmetic.combine(first, arithmetic.fromInt(trailing));
        ValueArithmetic arithmetic2 = this.arithmetic;
        BigValue mixed2 = arithmetic2.invert(arithmetic2.transform(second));
        BigValue mixed3 = this.arithmetic.merge(second, input.target);
        int candidate;
        BigValue product;
        do {
            int countMatches = countMatches(input.state);
            int sign = input.state.getHighByte() & 1;
            // Sign 0 gives minus the count and sign 1 gives one plus it: a count of 3 yields -3 or
            // 4.
            candidate = sign + ((sign << 1) - 1) * countMatches;
            ValueArithmetic arithmetic3 = this.arithmetic;
            BigValue step = arithmetic3.merge(arithmetic3.transform(arithmetic3.combine(arithmetic3.fromInt(candidate), mixed)), mixed2);
            ValueArithmetic arithmetic4 = this.arithmetic;
            product = arithmetic4.combine(step, arithmetic4.merge(arithmetic4.fromInt(countMatches * countMatches), this.arithmetic.scale));
        } while (compareLowBytes(input.state, product, mixed3) == 0);
        return trailing + candidate;
    }

    int compute(SolverInput input, BigValue first, BigValue second) {
        return solve(input, first, second);
    }

    // Branch-free count of table entries greater than the state's packed value, compared in 24-bit limbs.
    int countMatches(PackedState state) {
        int[] table = new int[]{10745844, 3068844, 3741698, 5559083, 1580863, 8248194, 2260429, 13669192, 2736639, 708981, 4421575, 10046180, 169348, 7122675, 4136815, 30538, 13063405, 7650655, 4132, 14505003, 7826148, 417, 16768101, 11363290, 31, 8444042, 8086568, 1, 12844466, 265321, 0, 1232676, 13644283, 0, 38047, 9111839, 0, 870, 6138264, 0, 14, 12545723, 0, 0, 3104126, 0, 0, 28824, 0, 0, 198, 0, 0, 1};
        long bits = state.getBits();
        byte highByte = state.getHighByte();
        int low = (int) bits;
        int mid = (int) (bits >>> 24);
        int top = (int) (bits >>> 48);
        int count = 0;
        for (int index = 0; index < 54; index += 3) {
            int lowLimit = table[index + 2];
            int midLimit = table[index + 1];
            // Each triple holds the high, mid and low limbs of one entry; the low and mid
            // differences pass a borrow through their sign bits, and the last sign bit adds 1 when
            // the 72-bit key (high byte above the 64 bits) is below the entry, so the count ranges
            // from 0 to 18.
            count += ((highByte & 0xff) << 16 | top) - table[index]
                    - ((mid & 0xffffff) - midLimit - ((low & 0xffffff) - lowLimit >>> 31) >>> 31) >>> 31;
        }
        return count;
    }

    int compareLowBytes(PackedState state, BigValue value, BigValue other) {
        ValueArithmetic arithmetic = this.arithmetic;
        int shift = (int) arithmetic.toLong(arithmetic.merge(value, arithmetic.mask));
        ValueArithmetic arithmetic2 = this.arithmetic;
        BigValue shifted = arithmetic2.combine(value, arithmetic2.merge(arithmetic2.fromInt(shift), this.arithmetic.offset));
        // All ones when shift exceeds 63 and zero otherwise, so the shift amount below is either
        // shift itself or 63: 70 becomes 63, while 5 stays 5.
        int limitMask = -(63 - shift >>> 31);
        long folded = this.arithmetic.foldToLong(shifted, other);
        int bytePosition = 64;
        int difference;
        do {
            bytePosition -= 8;
            difference = (state.getHighByte() & 0xff)
                    - ((int) ((folded << 1) - 1L >>> ((shift ^ 0x3f) & limitMask ^ shift) >>> bytePosition) & 0xff);
        } while (difference == 0 && bytePosition > 0);
        // Bytes are compared against the state's high byte from the most significant down; the
        // first unequal byte decides, and 1 means the high byte is smaller.
        return difference >>> 31;
    }
}
