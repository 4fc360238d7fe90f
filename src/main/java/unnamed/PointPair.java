package unnamed;

public class PointPair {

    private final int coordinateBits;
    private final CurvePoint first;
    private final CurvePoint second;
    private final int scalar;

    public int getFirstFieldSize() {
        return first.getCurve().getFieldSize();
    }

    public int getCoordinateBits() {
        return coordinateBits;
    }

    public CurvePoint getSecond() {
        return second;
    }

    public CurvePoint getFirst() {
        return first;
    }

    // Field size minus the scalar's bit length and 13, rounded down to whole bytes, in bits.
    public int getPaddedBits() {
        // Example: a field size of 256 and a scalar of 5 give a bit length of 2, so (256 - 15) / 8
        // * 8 = 240. Division truncates toward zero, so a difference of -3 gives 0.
        return ((first.getCurve().getFieldSize()
                - (bitLength(scalar) + 13)) / 8) * 8;
    }

    public int getScalar() {
        return scalar;
    }

    /**
     * Rejects points from different curves. A null point throws NullPointerException before any
     * field is set.
     */
    public PointPair(int coordinateBits, CurvePoint first, CurvePoint second, int scalar) {
        if (!first.getCurve().isSameCurve(second.getCurve())) {
            throw new IllegalArgumentException("points need to be on the same curve");
        }

        this.coordinateBits = coordinateBits;
        this.first = first;
        this.second = second;
        this.scalar = scalar;
    }

    // Index of the highest set bit of a positive i (0 for i <= 1).
    private static int bitLength(int i) {
        int n = 0;
        while (true) {
            i >>= 1;
            if (i == 0) {
                break;
            }
            n++;
        }
        return n;
    }
}
