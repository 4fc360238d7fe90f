/*
 * Implements doubling, tripling, negation and addition for points held in Jacobian coordinates (X,
 * Y, Z, with affine x = X/Z² and y = Y/Z³) over a prime field whose elements are arrays of 32-bit
 * words. twice and add do the field arithmetic directly on word arrays through PrimeFieldOps. They
 * reuse temporary arrays as the result coordinates, so the order of each step matters. twicePlus
 * and threeTimes are built on top of them, and every result is a new GroupElement.
 */
package unnamed;

public class GroupElement
extends Links.PrimePoint {
    GroupElement(EllipticCurve curve, FieldElement x, FieldElement y) {
        super(curve, x, y);
    }

    GroupElement(EllipticCurve curve, FieldElement x, FieldElement y, FieldElement[] zs) {
        super(curve, x, y, zs);
    }

    @Override
    public Links twicePlus(Links other) {
        // This is a reference check only: 2P + P is 3P. Equal points held as separate objects take
        // the general path.
        if (this == other) {
            return this.threeTimes();
        }
        if (this.isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return this.twice();
        }
        // A zero Y means the point is its own negative, so 2·this is infinity and the sum is just
        // other.
        if (this.y.isZero()) {
            return other;
        }
        return this.twice().add(other);
    }

    @Override
    public Links twice() {
        if (this.isInfinity()) {
            return this;
        }
        EllipticCurve curve = this.getCurve();
        PrimeFieldElement y1 = (PrimeFieldElement)this.y;
        // A point with Y = 0 is its own negative, so its double is the point at infinity.
        if (y1.isZero()) {
            return curve.getInfinity();
        }
        PrimeFieldElement x1 = (PrimeFieldElement)this.x;
        PrimeFieldElement z1 = (PrimeFieldElement)this.zs[0];
        int[] scratch = RVAppOperatorProxy.createWide();
        int[] s = RVAppOperatorProxy.create();
        // S = Y² here, and T = Y⁴ on the next call.
        PrimeFieldOps.square(y1.words, s, scratch);
        int[] t = RVAppOperatorProxy.create();
        PrimeFieldOps.square(s, t, scratch);
        int[] m = RVAppOperatorProxy.create();
        PrimeFieldOps.square(x1.words, m, scratch);
        // M = 3·X², and reduceCarry folds back the carry from the word addition; these formulas
        // contain no a·Z⁴ term.
        PrimeFieldOps.reduceCarry(RVAppOperatorProxy.add(m, m, m), m);
        PrimeFieldOps.multiply(s, x1.words, s, scratch);
        // S becomes 4·X·Y² by shifting the 8-word product up two bits and reducing the carry that
        // is shifted out.
        PrimeFieldOps.reduceCarry(SystemUtils.shiftUpBits(8, s, 2, 0), s);
        int[] eightT = RVAppOperatorProxy.create();
        // 8·Y⁴ goes into its own array so that T's array is free to hold X3.
        PrimeFieldOps.reduceCarry(SystemUtils.shiftUpBitsInto(8, t, 3, 0, eightT), eightT);
        PrimeFieldElement x3 = new PrimeFieldElement(t);
        // X3 = M² − 2S is written into T's old array, which is no longer needed once eightT
        // exists.
        PrimeFieldOps.square(m, x3.words, scratch);
        PrimeFieldOps.subtract(x3.words, s, x3.words);
        PrimeFieldOps.subtract(x3.words, s, x3.words);
        PrimeFieldElement y3 = new PrimeFieldElement(s);
        // Y3 = M·(S − X3) − 8Y⁴ goes into S's array, which is read for the last time after both
        // subtractions for X3.
        PrimeFieldOps.subtract(s, x3.words, y3.words);
        PrimeFieldOps.multiply(y3.words, m, y3.words, scratch);
        PrimeFieldOps.subtract(y3.words, eightT, y3.words);
        PrimeFieldElement z3 = new PrimeFieldElement(m);
        // Z3 = 2·Y·Z reuses M's array, which is safe only because M's last use was in Y3. The
        // multiply is skipped when Z is one.
        PrimeFieldOps.twice(y1.words, z3.words);
        if (!z1.isOne()) {
            PrimeFieldOps.multiply(z3.words, z1.words, z3.words, scratch);
        }
        FieldElement[] z3Array = new FieldElement[]{z3};
        return new GroupElement(curve, x3, y3, z3Array);
    }

    @Override
    public Links threeTimes() {
        // When 2P is infinity, 3P equals P, so the point itself is returned.
        if (this.isInfinity() || this.y.isZero()) {
            return this;
        }
        return this.twice().add(this);
    }

    @Override
    public Links negate() {
        if (this.isInfinity()) {
            return this;
        }
        // In Jacobian form, negation only flips Y, and X and the Z array are shared with the new
        // point.
        return new GroupElement(this.curve, this.x, this.y.negate(), this.zs);
    }

    @Override
    protected Links detach() {
        // Builds a copy with no curve from getXCoord and getYCoord rather than from the raw
        // fields.
        return new GroupElement(null, this.getXCoord(), this.getYCoord());
    }

    @Override
    public Links add(Links other) {
        if (this.isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return this;
        }
        // This is an identity check only; equal but separate points are caught below when both H
        // and R are zero.
        if (this == other) {
            return this.twice();
        }
        EllipticCurve curve = this.getCurve();
        PrimeFieldElement x1 = (PrimeFieldElement)this.x;
        PrimeFieldElement y1 = (PrimeFieldElement)this.y;
        PrimeFieldElement x2 = (PrimeFieldElement)other.getRawXCoord();
        PrimeFieldElement y2 = (PrimeFieldElement)other.getRawYCoord();
        PrimeFieldElement z1 = (PrimeFieldElement)this.zs[0];
        PrimeFieldElement z2 = (PrimeFieldElement)other.getZCoord(0);
        int[] scratch = RVAppOperatorProxy.createWide();
        int[] wide = RVAppOperatorProxy.createWide();
        int[] t1 = RVAppOperatorProxy.create();
        int[] t2 = RVAppOperatorProxy.create();
        int[] t3 = RVAppOperatorProxy.create();
        boolean z1IsOne = z1.isOne();
        int[] u2;
        int[] s2;
        // When Z1 is one, the other point's X and Y are used as they are, which saves four
        // multiplications.
        if (z1IsOne) {
            u2 = x2.words;
            s2 = y2.words;
        } else {
            // bring the other point's coordinates to this point's Z
            PrimeFieldOps.square(z1.words, t2, scratch);
            // U2 = X2·Z1² is computed, then S2 = Y2·Z1³ is left in t2.
            PrimeFieldOps.multiply(t2, x2.words, t1, scratch);
            PrimeFieldOps.multiply(t2, z1.words, t2, scratch);
            PrimeFieldOps.multiply(t2, y2.words, t2, scratch);
            u2 = t1;
            s2 = t2;
        }
        boolean z2IsOne = z2.isOne();
        int[] u1;
        int[] s1;
        if (z2IsOne) {
            u1 = x1.words;
            s1 = y1.words;
        } else {
            // bring this point's coordinates to the other point's Z
            PrimeFieldOps.square(z2.words, t3, scratch);
            // U1 = X1·Z2² lands in the wide buffer, which stays untouched until the S1·H³ product
            // overwrites it after U1's last read.
            PrimeFieldOps.multiply(t3, x1.words, wide, scratch);
            PrimeFieldOps.multiply(t3, z2.words, t3, scratch);
            PrimeFieldOps.multiply(t3, y1.words, t3, scratch);
            u1 = wide;
            s1 = t3;
        }
        int[] h = RVAppOperatorProxy.create();
        // H = U1 − U2 and then R = S1 − S2 in t1. t1 may hold U2, which is read here before the
        // next line overwrites it.
        PrimeFieldOps.subtract(u1, u2, h);
        PrimeFieldOps.subtract(s1, s2, t1);
        // equal X: the points are either equal or opposite
        if (RVAppOperatorProxy.isZero(h)) {
            if (RVAppOperatorProxy.isZero(t1)) {
                // Equal X and Y after scaling mean the same point, and the general formula would
                // give Z3 = 0, so doubling is used instead.
                return this.twice();
            }
            // Opposite points sum to infinity.
            return curve.getInfinity();
        }
        // t2 = H² and g = H³, then t2 becomes V = U1·H².
        PrimeFieldOps.square(h, t2, scratch);
        int[] g = RVAppOperatorProxy.create();
        PrimeFieldOps.multiply(t2, h, g, scratch);
        PrimeFieldOps.multiply(t2, u1, t2, scratch);
        PrimeFieldOps.negate(g, g);
        // The unreduced double-width product S1·(−H³) is kept in wide so that R·(V − X3) can be
        // added before a single reduction.
        RVAppOperatorProxy.multiply(s1, g, wide);
        // g = 2V − H³, by adding t2 twice into the negated cube.
        PrimeFieldOps.reduceCarry(RVAppOperatorProxy.add(t2, t2, g), g);
        PrimeFieldElement x3 = new PrimeFieldElement(t3);
        // X3 = R² − 2V + H³ is written into t3; S1, which may live in t3, was last read above.
        PrimeFieldOps.square(t1, x3.words, scratch);
        PrimeFieldOps.subtract(x3.words, g, x3.words);
        PrimeFieldElement y3 = new PrimeFieldElement(g);
        PrimeFieldOps.subtract(t2, x3.words, y3.words);
        // Y3 = R·(V − X3) − S1·H³ is formed as one wide sum and reduced once into g's array.
        PrimeFieldOps.multiplyAddWide(y3.words, t1, wide);
        PrimeFieldOps.reduce(wide, y3.words);
        // Z3 = H·Z1·Z2, where any factor equal to one is skipped.
        PrimeFieldElement z3 = new PrimeFieldElement(h);
        if (!z1IsOne) {
            PrimeFieldOps.multiply(z3.words, z1.words, z3.words, scratch);
        }
        if (!z2IsOne) {
            PrimeFieldOps.multiply(z3.words, z2.words, z3.words, scratch);
        }
        FieldElement[] z3Array = new FieldElement[]{z3};
        return new GroupElement(curve, x3, y3, z3Array);
    }
}
