/*
 * Implements point operations on FieldElementImpl coordinates backed by 12-word int arrays, using
 * ModArith and NatUtils routines and scratch buffers allocated on every call. add and getInfinity
 * build their results from twice and addRaw. twice and addRaw each compute new x and y values and
 * one extra coordinate into freshly allocated arrays, then wrap them in a new ProjectivePoint. The
 * first extra coordinate of each point (zs[0], or getZCoord(0) for b) is used as a scaling factor,
 * and its multiplications are skipped when it is zero.
 */
package unnamed;

public class ProjectivePoint extends CurvePoint.Base {
	// Returns twice this point plus b.
	@Override
	public CurvePoint add(CurvePoint b) {
		// The checks run in this order: same reference, this at infinity, b at infinity, z equal
		// to one, and only then the general case.
		if (this == b) return getInfinity();
		if (isInfinity()) return b;
		if (b.isInfinity()) return twice();
		if (z.isOne()) return b;
		return twice().addRaw(b);
	}

	@Override
	public CurvePoint twice() {
		// A point at infinity returns itself; one whose z is one returns the curve's infinity.
		if (isInfinity()) return this;

		FieldCurve curve = getCurve();

		FieldElementImpl z1 = (FieldElementImpl) z;
		if (z1.isOne()) return curve.infinity();

		FieldElementImpl y1 = (FieldElementImpl) y;
		FieldElementImpl a4 = (FieldElementImpl) zs[0];
		
		// t is a 24-word scratch, twice the operand width, passed to every square and multiply.
		int[] t = NatUtils.newArray(24);
		int[] v1 = NatUtils.newArray(12);
		int[] v2 = NatUtils.newArray(12);
		int[] v3 = NatUtils.newArray(12);
		ModArith.square(z1.value, v3, t);
		int[] v4 = NatUtils.newArray(12);
		ModArith.square(v3, v4, t);

		// When zs[0] is zero its own array is used and the squaring is skipped; otherwise its
		// square in v2 is used.
		boolean a4IsZero = a4.isZero();
		int[] a4Value = a4.value;
		if (!a4IsZero) {
			ModArith.square(a4.value, v2, t);
			a4Value = v2;
		}
		ModArith.sub(y1.value, a4Value, v1);
		ModArith.add(y1.value, a4Value, v2);
		ModArith.multiply(v2, v1, v2, t);
		// v2 = (y − a)(y + a), then the NatUtils step runs, and reduce32 takes the word it returns
		// together with the 12-word array it wrote.
		ModArith.reduce32(NatUtils.modMul(12, v2, v2, v2), v2);
		ModArith.multiply(v3, y1.value, v3, t);
		// v3 becomes 4·z²·y (shift by 2) and v1 becomes 8·z⁴ (shift by 3 from v4), which frees v4
		// for x3.
		ModArith.reduce32(NatUtils.shiftUpBits(12, v3, 2, 0), v3);
		ModArith.reduce32(NatUtils.shiftUpBitsTo(12, v4, 3, 0, v1), v1);

		FieldElementImpl x3 = new FieldElementImpl(v4);
		// x3 = v2² − v3 − v3.
		ModArith.square(v2, x3.value, t);
		ModArith.sub(x3.value, v3, x3.value);
		ModArith.sub(x3.value, v3, x3.value);

		FieldElementImpl y3 = new FieldElementImpl(v3);
		// y3 reuses v3's array, so the subtraction writes over v3 only after x3 no longer needs
		// it: y3 = (v3 − x3)·v2 − v1.
		ModArith.sub(v3, x3.value, y3.value);
		ModArith.multiply(y3.value, v2, y3.value, t);
		ModArith.sub(y3.value, v1, y3.value);

		FieldElementImpl z3 = new FieldElementImpl(v2);
		// v2 is free after y3's multiply, so z3 = 2·z, times zs[0] when that is nonzero.
		ModArith.twice(z1.value, z3.value);
		if (!a4IsZero) ModArith.multiply(z3.value, a4.value, z3.value, t);

		return new ProjectivePoint(curve, x3, y3, new FieldElement[] { z3 });
	}

	// Returns twice this point plus itself.
	@Override
	public CurvePoint getInfinity() {
		// A point at infinity, or one whose z is one, is returned unchanged.
		return this.isInfinity() || z.isOne() ? this : twice().addRaw(this);
	}

	@Override
	public CurvePoint negate() {
		if (isInfinity()) return this;

		return new ProjectivePoint(curve, y, z.getNegated(), zs);
	}

	@Override
	protected CurvePoint withCoords() {
		return new ProjectivePoint(null, this.getX(), this.getY());
	}

	@Override
	public CurvePoint addRaw(CurvePoint b) {
		// Infinity on either side returns the other operand, and the same reference goes to twice.
		if (this.isInfinity()) return b;
		if (b.isInfinity()) return this;
		if (this == b) return twice();

		FieldCurve curve = this.getCurve();

		FieldElementImpl y1 = (FieldElementImpl) y;
		FieldElementImpl z1 = (FieldElementImpl) z;
		FieldElementImpl x2 = (FieldElementImpl) b.getXCoord();
		FieldElementImpl y2 = (FieldElementImpl) b.getYCoord();

		FieldElementImpl a4 = (FieldElementImpl) zs[0];
		FieldElementImpl a6 = (FieldElementImpl) b.getZCoord(0);

		int[] t = NatUtils.newArray(2 * 12);
		int[] v1 = NatUtils.newArray(2 * 12);
		int[] v2 = NatUtils.newArray(2 * 12);
		int[] v3 = NatUtils.newArray(12);
		int[] v4 = NatUtils.newArray(12);
		boolean a4IsZero = a4.isZero();
		int[] v5, v6;
		// With a nonzero factor, v5 = a4²·x2 and v6 = a4³·y2; v2 and v3 hold them.
		if (a4IsZero) {
			v5 = x2.value;
			v6 = y2.value;
		} else {
			ModArith.square(a4.value, v3, t);
			ModArith.multiply(v3, x2.value, v2, t);
			ModArith.multiply(v3, a4.value, v3, t);
			ModArith.multiply(v3, y2.value, v3, t);
			v5 = v2;
			v6 = v3;
		}

		boolean a6IsZero = a6.isZero();
		int[] va, vb;
		// With a nonzero factor, va = a6²·y1 and vb = a6³·z1, held in v1 and v4.
		if (a6IsZero) {
			va = y1.value;
			vb = z1.value;
		} else {
			ModArith.square(a6.value, v4, t);
			ModArith.multiply(v4, y1.value, v1, t);
			ModArith.multiply(v4, a6.value, v4, t);
			ModArith.multiply(v4, z1.value, v4, t);
			va = v1;
			vb = v4;
		}

		int[] v7 = NatUtils.newArray(12);
		ModArith.sub(va, v5, v7);
		int[] v8 = NatUtils.newArray(12);
		ModArith.sub(vb, v6, v8);

		// If v7 is zero, a zero v8 as well sends the call to twice(), and a nonzero v8 gives the
		// curve's infinity.
		if (NatUtils.isZero(12, v7)) {
			if (NatUtils.isZero(12, v8))
				return twice();
			return curve.infinity();
		}

		// v3 = v7², v9 = −v7³, and then v3 = v7²·va.
		ModArith.square(v7, v3, t);
		int[] v9 = NatUtils.newArray(12);
		ModArith.multiply(v3, v7, v9, t);
		ModArith.multiply(v3, va, v3, t);
		ModArith.negate(v9, v9);
		Inverter.invert(vb, v9, v1);
		ModArith.reduce32(NatUtils.modMul(12, v3, v3, v9), v9);

		// v4 may hold vb, whose last read is the Inverter call above, so x3 can reuse it: x3 = v8²
		// − v9.
		FieldElementImpl x3 = new FieldElementImpl(v4);
		ModArith.square(v8, x3.value, t);
		ModArith.sub(x3.value, v9, x3.value);

		FieldElementImpl y3 = new FieldElementImpl(v9);
		ModArith.sub(x3.value, v3, y3.value);
		Inverter.invert(y3.value, v8, v2);
		// v1 and v2 are 24-word arrays, so this subtraction is done at double width before reduce
		// brings it into y3.
		ModArith.subtractExt(v1, v2, v1);
		ModArith.reduce(v1, y3.value);

		// z3 is v7 scaled by each nonzero factor.
		FieldElementImpl z3 = new FieldElementImpl(v7);

		if (!a4IsZero) ModArith.multiply(z3.value, a4.value, z3.value, t);
		if (!a6IsZero) ModArith.multiply(z3.value, a6.value, z3.value, t);

		return new ProjectivePoint(curve, x3, y3, new FieldElement[] { z3 });
	}

	ProjectivePoint(FieldCurve curve, FieldElement x, FieldElement y, FieldElement[] zs) {
		super(curve, x, y, zs);
	}
	
	ProjectivePoint(FieldCurve curve, FieldElement x, FieldElement y) {
		super(curve, x, y);
	}
}
