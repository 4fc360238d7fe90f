/*
 * Turns raw bytes into polynomials with coefficients 0, 1 or 2, using the field for the degree,
 * the split index and the array type. parsePair and parsePairNormalized cut the input at the split
 * index. A binary field reads both halves one byte per coefficient, while a prime field reads only
 * the first half that way and decodes the second half with unpack. normalize rewrites a fromBytes
 * result in place, and every builder leaves the top coefficient at zero.
 */
package unnamed;

import java.util.Arrays;

class PolynomialConverter {

    /**
     * Set once at construction; its concrete class picks the parsing branch and its degree N sets
     * how many coefficients are read.
     */
    private final Field field;

    /**
     * Here it only receives values 0..255, so the result is 0, 1 or 2; for example, 200 gives 2.
     */
    private static int mod3(int a) {
        return a % 3;
    }

    public PolynomialPair parsePair(byte[] bytes) {
        // Both halves come from fromBytes; the cast throws ClassCastException if the field creates
        // another array type.
        if (this.field instanceof BinaryField) {
            return new PolynomialPair(
                    (ShortPolynomial) fromBytes(ByteArrays.copyRange(bytes, 0, this.field.getSplitIndex())),
                    (ShortPolynomial) fromBytes(ByteArrays.copyRange(bytes, this.field.getSplitIndex(), bytes.length)));
        }
        if (this.field instanceof PrimeField) {
            return new PolynomialPair(
                    (PackedPolynomial) fromBytes(ByteArrays.copyRange(bytes, 0, this.field.getSplitIndex())),
                    unpack(ByteArrays.copyRange(bytes, this.field.getSplitIndex(), bytes.length)));
        }
        throw new IllegalArgumentException("Invalid polynomial type");
    }

    // Turns the coefficients into -1, 0, 1, negates the even-indexed ones when the sum of
    // products of neighbouring coefficients is negative, then maps them back to 0, 1, 2.
    public ShortPolynomial normalize(byte[] bytes) {
        int N = this.field.getDegree();
        ShortPolynomial poly = (ShortPolynomial) fromBytes(bytes);
        short c;
        short sum = 0;
        for (int i = 0; i < N - 1; i++) {
            short[] coeffs = poly.coefficients;
            // Maps 2 to -1 by OR-ing with the negated high bit: 0 stays 0, 1 stays 1, and 2
            // becomes 2 | -1 = -1.
            coeffs[i] = (short) (coeffs[i] | (-(coeffs[i] >>> 1)));
        }
        for (int i = 0; i < N - 1; i++) {
            // Each term is -1, 0 or 1, and the running total is kept as a short.
            sum += (short) (poly.coefficients[i + 1] * poly.coefficients[i]);
        }
        short[] evenCoeffs = poly.coefficients;
        // b is 1 when the sign bit of sum is clear and -1 when it is set; for example, sum -3
        // gives 1 | -1 = -1.
        short b = (short) (1 | (-((sum & 0xffff) >>> 15)));
        for (int i = 0; i < N - 1; i += 2) {
            evenCoeffs[i] = (short) (evenCoeffs[i] * b);
        }
        for (int i = 0; i < N - 1; i++) {
            short[] coeffs = poly.coefficients;
            // Back to 0..2: -1 is 0xffff, XOR with its top bit gives 0xfffe, and the mask leaves
            // 2; 0 and 1 are unchanged.
            c = (short) (((coeffs[i] & 0xffff) ^ ((coeffs[i] & 0xffff) >>> 15)) & 3);
            coeffs[i] = c;
        }
        return poly;
    }

    public CoefficientArray fromBytes(byte[] bytes) {
        CoefficientArray poly = this.field.createArray();
        // Reads one byte per coefficient for the first N-1 positions, so bytes needs at least N-1
        // entries or the loop throws.
        for (int i = 0; i < this.field.getDegree() - 1; i++) {
            poly.coefficients[i] = (short) mod3(bytes[i] & 255);
        }
        poly.coefficients[this.field.getDegree() - 1] = 0;
        return poly;
    }

    // Reads sort keys from the bytes, tags the first coeffCount of them with 1 or 2 (half each)
    // and sorts, so those nonzero coefficients land at positions given by the keys.
    public PackedPolynomial unpack(byte[] bytes) {
        int N = this.field.getDegree();
        int coeffCount = ((PrimeField) this.field).getCoefficientCount();
        PackedPolynomial poly = new PackedPolynomial((PrimeField) this.field);
        int[] u = new int[(N - 1)];
        // Every 15 bytes (120 bits) hold four 30-bit keys, each placed from bit 2 upward so the
        // low two bits stay free for the tag; bits shifted past bit 31 drop out of the int.
        for (int i = 0; i < (N - 1) / 4; i++) {
            u[i * 4] = ((bytes[i * 15] & 255) << 2) + ((bytes[(i * 15) + 1] & 255) << 10) + ((bytes[(i * 15) + 2] & 255) << 18) + ((bytes[(i * 15) + 3] & 255) << 26);
            u[(i * 4) + 1] = ((bytes[(i * 15) + 3] & 192) >> 4) + ((bytes[(i * 15) + 4] & 255) << 4) + ((bytes[(i * 15) + 5] & 255) << 12) + ((bytes[(i * 15) + 6] & 255) << 20) + ((bytes[(i * 15) + 7] & 255) << 28);
            u[(i * 4) + 2] = ((bytes[(i * 15) + 7] & 240) >> 2) + ((bytes[(i * 15) + 8] & 255) << 6) + ((bytes[(i * 15) + 9] & 255) << 14) + ((bytes[(i * 15) + 10] & 255) << 22) + ((bytes[(i * 15) + 11] & 255) << 30);
            u[(i * 4) + 3] = (bytes[(i * 15) + 11] & 252) + ((bytes[(i * 15) + 12] & 255) << 8) + ((bytes[(i * 15) + 13] & 255) << 16) + ((bytes[(i * 15) + 14] & 255) << 24);
        }
        int groups = (N - 1) / 4;
        // A leftover group fills only two more keys from the next eight bytes, and any other tail
        // entries stay zero.
        if (N - 1 > groups * 4) {
            u[groups * 4] = ((bytes[groups * 15] & 255) << 2) + ((bytes[(groups * 15) + 1] & 255) << 10) + ((bytes[(groups * 15) + 2] & 255) << 18) + ((bytes[(groups * 15) + 3] & 255) << 26);
            u[(groups * 4) + 1] = ((bytes[(groups * 15) + 3] & 192) >> 4) + ((bytes[(groups * 15) + 4] & 255) << 4) + ((bytes[(groups * 15) + 5] & 255) << 12) + ((bytes[(groups * 15) + 6] & 255) << 20) + ((bytes[(groups * 15) + 7] & 255) << 28);
        }
        // The first coeffCount/2 keys get low bits 1 and the rest up to coeffCount get 2; for
        // example, coeffCount 4 tags keys 0 and 1 with 1 and keys 2 and 3 with 2.
        for (int i = 0; i < coeffCount / 2; i++) {
            u[i] = u[i] | 1;
        }
        for (int i = coeffCount / 2; i < coeffCount; i++) {
            u[i] = u[i] | 2;
        }
        // This is a signed sort on the key bits, where the tag only breaks ties, so the low two
        // bits read afterwards place the 1s and 2s at their sorted positions.
        Arrays.sort(u);
        for (int i = 0; i < N - 1; i++) {
            poly.coefficients[i] = (short) (u[i] & 3);
        }
        poly.coefficients[N - 1] = 0;
        return poly;
    }

    /**
     * Uses the same split as parsePair, but binary halves pass through normalize, and the prime
     * branch stays unchanged.
     */
    public PolynomialPair parsePairNormalized(byte[] bytes) {
        if (this.field instanceof BinaryField) {
            return new PolynomialPair(
                    normalize(ByteArrays.copyRange(bytes, 0, this.field.getSplitIndex())),
                    normalize(ByteArrays.copyRange(bytes, this.field.getSplitIndex(), bytes.length)));
        }
        if (this.field instanceof PrimeField) {
            return new PolynomialPair(
                    (PackedPolynomial) fromBytes(ByteArrays.copyRange(bytes, 0, this.field.getSplitIndex())),
                    unpack(ByteArrays.copyRange(bytes, this.field.getSplitIndex(), bytes.length)));
        }
        throw new IllegalArgumentException("Invalid polynomial type");
    }

    public PolynomialConverter(Field field) {
        this.field = field;
    }
}
