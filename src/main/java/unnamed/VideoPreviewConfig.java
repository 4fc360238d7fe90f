/*
 * Implements group arithmetic for points on a binary-field curve stored as (x, lambda, z), where
 * affine y is recovered as (lambda + x) * x, divided by z. Addition, doubling and the fused
 * double-then-add each test for the point at infinity first, then for the x = 0 point, which needs
 * its own path because lambda = y/x + x is undefined there. Any result whose x collapses to zero
 * is built as (0, b) from the curve's b. Results are new points with a single z coordinate, and
 * the code skips multiplications wherever z is one.
 */
package unnamed;

// Curve point over a binary field, kept as projective (x, lambda, z) coordinates.
public class VideoPreviewConfig extends Links.BinaryFieldPoint {
	@Override
	public Links twicePlus(Links other) {
		if (this.isInfinity()) {
			return other;
		} else {
			if (other.isInfinity()) {
				return this.twice();
			} else {
				Curve curve = this.getCurve();
				FieldElement x1 = this.x;
				// With x = 0 this point is its own negative, so doubling it gives infinity and the
				// sum is just other.
				if(x1.isZero()) {
					return other;
				}
				else {
					FieldElement x2 = other.getRawXCoord();
					FieldElement z2 = other.getZCoord(0);
					// The combined formula needs an affine other point with non-zero x
					if (!x2.isZero() && z2.isOne()) {
						FieldElement l1 = this.y;
						FieldElement z1 = this.zs[0];
						FieldElement l2 = other.getRawYCoord();
						FieldElement x1Sq = x1.square();
						FieldElement l1Sq = l1.square();
						FieldElement z1Sq = z1.square();
						FieldElement t = l1Sq.add(l1.multiply(z1));
						FieldElement l2PlusOne = l2.addOne();
						FieldElement a = l2PlusOne.multiply(z1Sq).add(l1Sq).multiplyPlusProduct(t, x1Sq, z1Sq);
						FieldElement x2Z1Sq = x2.multiply(z1Sq);
						FieldElement b = x2Z1Sq.add(t).square();
						// b zero means 2*this and other share an x; if a is also zero they are the
						// same point, so the result is other doubled, otherwise they are negatives
						// and cancel.
						if (b.isZero()) {
							if(a.isZero()) {
								return other.twice();
							}
							else {
								return curve.getInfinity();
							}
						} else if(a.isZero()) {
							// A zero a gives a zero x3, so the result is the special x = 0 point.
							return new VideoPreviewConfig(curve, a, curve.getB());
						} else {
							FieldElement aSq = a.square();
							FieldElement x3 = aSq.multiply(x2Z1Sq);
							FieldElement z3 = a.multiply(b).multiply(z1Sq);
							FieldElement l3 = a.add(b).square().multiplyPlusProduct(t, l2PlusOne, z3);
							FieldElement[] zCoords = new FieldElement[]{z3};
							return new VideoPreviewConfig(curve, x3, l3, zCoords);
						}
					} else {
						// Slow path for a projective other, or for an other with zero x whose
						// lambda cannot be used by the formula above.
						return this.twice().add(other);
					}
				}
			}
		}
	}

	@Override
	public Links twice() {
		if (this.isInfinity()) {
			return this;
		} else {
			Curve curve = this.getCurve();
			FieldElement x1 = this.x;
			// A point with x = 0 is its own negative, so twice it is infinity.
			if(x1.isZero()) {
				return curve.getInfinity();
			}
			else {
				FieldElement l1 = this.y;
				FieldElement z1 = this.zs[0];
				boolean z1IsOne = z1.isOne();
				FieldElement z1Sq;
				// When z1 is one, z1 squared and z1 to the fourth are both one, so z1 is reused
				// and no squaring is done.
				if (z1IsOne) {
					z1Sq = z1;
				} else {
					z1Sq = z1.square();
				}

				FieldElement t;
				if (z1IsOne) {
					FieldElement l1Sq = l1.square();
					t = l1Sq.add(l1);
				} else {
					t = l1.add(z1).multiply(l1);
				}

				// A zero t makes x3 = t^2 zero, so the result is the x = 0 point rather than a
				// projective triple.
				if (t.isZero()) {
					return new VideoPreviewConfig(curve, t, curve.getB());
				} else {
					FieldElement x3 = t.square();
					FieldElement z3;
					if (z1IsOne) {
						z3 = t;
					} else {
						z3 = t.multiply(z1Sq);
					}

					FieldElement l1PlusX1Sq = l1.add(x1).square();
					FieldElement z1Pow4;
					if(!z1IsOne) {
						z1Pow4 = z1Sq.square();
					}
					else {
						z1Pow4 = z1;
					}

					FieldElement l3 = l1PlusX1Sq.add(t).add(z1Sq).multiply(l1PlusX1Sq).add(z1Pow4).add(x3).add(z3);
					FieldElement[] zCoords = new FieldElement[]{z3};
					return new VideoPreviewConfig(curve, x3, l3, zCoords);
				}
			}
		}
	}

	@Override
	public Links negate() {
		if (this.isInfinity()) {
			return this;
		} else {
			FieldElement x = this.x;
			if(x.isZero()) {
				// The x = 0 point is its own negative.
				return this;
			}
			else {
				FieldElement l = this.y;
				FieldElement z = this.zs[0];
				Curve curve = this.curve;
				return new VideoPreviewConfig(curve, x, l.add(z), new FieldElement[]{z});
			}
		}
	}

	@Override
	public FieldElement getYCoord() {
		FieldElement x = this.x;
		FieldElement l = this.y;
		if (!this.isInfinity() && !x.isZero()) {
			// y = (lambda + x) * x, divided by z when not normalized
			FieldElement y = l.add(x).multiply(x);
			FieldElement z = this.zs[0];
			if(z.isOne()) {
				return y;
			}
			else {
				return y.divide(z);
			}
		} else {
			// At infinity or at x = 0 the y slot already holds y itself, not lambda.
			return l;
		}
	}

	@Override
	protected boolean getCompressionBit() {
		FieldElement x = this.getRawXCoord();
		return x.isZero() ? false : this.getRawYCoord().testBitZero() != x.testBitZero();
	}

	@Override
	protected Links detach() {
		// Produces a curve-less copy from the affine coordinates, using the constructor that takes
		// no z array.
		return new VideoPreviewConfig(null, this.getAffineXCoord(), this.getAffineYCoord());
	}

	@Override
	public Links add(Links other) {
		if (this.isInfinity()) {
			return other;
		} else {
			if (other.isInfinity()) {
				return this;
			} else {
				Curve curve = this.getCurve();
				FieldElement x1 = this.x;
				FieldElement x2 = other.getRawXCoord();
				// Two x = 0 points are the same self-inverse point, so their sum is infinity; if
				// only this one has x = 0, the call is swapped so the other point takes the
				// first-operand role.
				if (x1.isZero()) {
					if(x2.isZero()) {
						return curve.getInfinity();
					}
					else {
						return other.add(this);
					}
				} else {
					FieldElement l1 = this.y;
					FieldElement z1 = this.zs[0];
					FieldElement l2 = other.getRawYCoord();
					FieldElement z2 = other.getZCoord(0);
					boolean z1IsOne = z1.isOne();
					FieldElement u2;
					FieldElement s2;
					// Cross-multiplication: u and s are x and lambda scaled by the other point's
					// z, so u1 + u2 and s1 + s2 compare the points without any division.
					if (!z1IsOne) {
						u2 = x2.multiply(z1);
						s2 = l2.multiply(z1);
					} else {
						u2 = x2;
						s2 = l2;
					}

					boolean z2IsOne = z2.isOne();
					FieldElement u1;
					FieldElement s1;
					if (!z2IsOne) {
						u1 = x1.multiply(z2);
						s1 = l1.multiply(z2);
					} else {
						u1 = x1;
						s1 = l1;
					}

					FieldElement a = s1.add(s2);
					FieldElement b = u1.add(u2);
					FieldElement x3;
					FieldElement l3;
					FieldElement z3;
					// Equal scaled x values mean equal or opposite points: equal lambdas call for
					// doubling, different ones cancel to infinity.
					if (b.isZero()) {
						if(a.isZero()) {
							return this.twice();
						}
						else {
							return curve.getInfinity();
						}
					} else if(x2.isZero()) {
						Links normalized = this.normalize();
						FieldElement normalizedX = normalized.getXCoord();
						FieldElement normalizedY = normalized.getYCoord();
						FieldElement l = normalizedY.add(l2).divide(normalizedX);
						x3 = l.square().add(l).add(normalizedX);
						if(x3.isZero()) {
							return new VideoPreviewConfig(curve, x3, curve.getB());
						}
						else {
							l3 = l.multiply(normalizedX.add(x3)).add(x3).add(normalizedY).divide(x3).add(x3);
							// The affine path divides explicitly, so the result's z is one.
							z3 = curve.fromBigInteger(NumberConstants.ONE);
						}
					} else {
						FieldElement bSq = b.square();
						FieldElement au1 = a.multiply(u1);
						FieldElement au2 = a.multiply(u2);
						x3 = au1.multiply(au2);
						// x3 = a^2*u1*u2 being zero gives the x = 0 point.
						if(x3.isZero()) {
							return new VideoPreviewConfig(curve, x3, curve.getB());
						}
						else {
							FieldElement abz2 = a.multiply(bSq);
							if(!z2IsOne) {
								abz2 = abz2.multiply(z2);
							}

							l3 = au2.add(bSq).squarePlusProduct(abz2, l1.add(z1));
							z3 = abz2;
							if(!z1IsOne) {
								z3 = abz2.multiply(z1);
							}
						}
					}

					FieldElement[] zCoords = new FieldElement[]{z3};
					return new VideoPreviewConfig(curve, x3, l3, zCoords);
				}
			}
		}
	}

	VideoPreviewConfig(Curve curve, FieldElement x, FieldElement y) {
		super(curve, x, y);
	}

	VideoPreviewConfig(Curve curve, FieldElement x, FieldElement y, FieldElement[] zs) {
		super(curve, x, y, zs);
	}
}
