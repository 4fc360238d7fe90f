/*
 * Arithmetic modulo the prime P on 256-bit values held as eight little-endian int limbs, plus
 * 16-limb helpers that work modulo ORDER. Products and squares are formed full-width through
 * Int256Ops and folded back by reduceWide, which hands its last carry to addScalarMod. Additive
 * operations end with a single conditional correction, so inputs must already be reduced. Caller
 * arrays are written in place.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public class PrimeField256
{

	private static final long MASK_32 = (1L << 32) - 1;
	/**
	 * P's top limb is 0xFFFFFFFE, so a value can reach P only when its top limb shifted right once
	 * equals this constant. Otherwise the full comparison is skipped.
	 */
	private static final int MAX_INT_A = 0x7FFFFFFF;
	private static final int MAX_INT_B = 0x7FFFFFFF;

	// Field prime as eight little-endian 32-bit limbs.
	static final int[] P = new int[]{ -1, -1, 0, -1, -1, -1, -1, -2 };

	// Sixteen-limb constant used when reducing double-width values.
	private static final int[] ORDER = new int[]{ 1, 0, -2, 1, 1, -2, 0, 2, -2, -3, 3, -2, -1, -1, 0, -2 };

	public static void reduceField(int[] a, int[] result)
	{
		// Doubles a modulo P. A carry out of the shift, or a result at or above P, triggers one
		// subtraction, which is enough when a is below P.
		if (IntArrayOps.shiftLeftOneBit(8, a, 0, result) != 0 || (result[7] >>> 1) >= MAX_INT_A
				&& Int256Ops.gte(result, P))
		{
			addModP(result);
		}
	}
	
	public static void reduceOrderProduct(int[] x, int[] y, int[] result)
	{		
		// A borrow means x < y, so ORDER is added back to wrap the difference.
		if (IntArrayOps.sub(16, x, y, result) != 0)
		{
			IntArrayOps.addInPlace(16, ORDER, result);
		}
	} 
		
	public static void subtractReduceField(int[] x, int[] y, int[] z)
	{
		if (Int256Ops.sub(x, y, z) != 0)
		{
			subModP(z);
		}
	}
	
	// Adds P to x modulo 2^256.
	private static void subModP(int[] x)
	{
		long c = (x[0] & MASK_32) - 1L;
		x[0] = (int)c;
		c >>= 32;
		if (c != 0)
		{
			c += (x[1] & MASK_32);
			x[1] = (int)c;
			c >>= 32;
		}
		c += ((x[2] & MASK_32) + 1L);
		x[2] = (int)c;
		c = (c >> 32) + ((x[3] & MASK_32) - 1L);
		x[3] = (int)c;
		c >>= 32;
		if (c != 0)
		{
			c += (x[4] & MASK_32);
			x[4] = (int)c;
			c = (c >> 32) + (x[5] & MASK_32);
			x[5] = (int)c;
			c = (c >> 32) + (x[6] & MASK_32);
			x[6] = (int)c;
			c >>= 32;
		}
		c += ((x[7] & MASK_32) - 1L);
		x[7] = (int)c;
	}

	public static void squareRepeated(int[] x, int count, int[] z)
	{
		int[] tt = Int256Ops.createWide();

		Int256Ops.squareWide(x, tt);
		for (;;)
		{
			reduceWide(tt, z);
			// Count is checked only after the first square, so a count of zero or less still
			// squares once; a count of 3 yields x to the eighth power.
			if (--count <= 0)
			{
				break;
			}
			Int256Ops.squareWide(z, tt);
		}
	}
	
	public static void square(int[] x, int[] z)
	{
		int[] tt = Int256Ops.createWide();

		Int256Ops.squareWide(x, tt);
		reduceWide(tt, z);
	}

	public static void addScalarMod(int scalar, int[] x)
	{
		long c = 0L;

		// Adds scalar times (2^256 - P), using addModP's limb pattern scaled by s. This is
		// congruent to adding scalar * 2^256 modulo P.
		if (scalar != 0)
		{
			long s = scalar & MASK_32;

			c += (x[0] & MASK_32) + s;
			x[0] = (int)c;
			c >>= 32;
			if (c != 0)
			{
				c += (x[1] & MASK_32);
				x[1] = (int)c;
				c >>= 32;
			}
			c += ((x[2] & MASK_32) - s);
			x[2] = (int)c;
			c = (c >> 32) + ((x[3] & MASK_32) + s);
			x[3] = (int)c;
			c >>= 32;
			if (c != 0)
			{
				c += (x[4] & MASK_32);
				x[4] = (int)c;
				c = (c >> 32) + (x[5] & MASK_32);
				x[5] = (int)c;
				c = (c >> 32) + (x[6] & MASK_32);
				x[6] = (int)c;
				c >>= 32;
			}
			c += ((x[7] & MASK_32) + s);
			x[7] = (int)c;
			c >>= 32;
		}

		if (c != 0L || ((x[7] >>> 1) >= MAX_INT_A && Int256Ops.gte(x, P)))
		{
			addModP(x);
		}
	}
	
	public static void reduceWide(int[] xx, int[] z)
	{
		long x08 = xx[ 8] & MASK_32;
		long x09 = xx[ 9] & MASK_32;
		long x10 = xx[10] & MASK_32;
		long x11 = xx[11] & MASK_32;
		long x12 = xx[12] & MASK_32;
		long x13 = xx[13] & MASK_32;
		long x14 = xx[14] & MASK_32;
		long x15 = xx[15] & MASK_32;

		// Each output limb adds a fixed signed mix of the high limbs x08..x15 to its low limb.
		// t00..t04 are shared partial sums, and together with the signed running carry cc they fit
		// in a long.
		long t00 = x10 + x11;
		long t01 = x13 + x14;
		long t02 = t01 + (x15 << 1);
		long t03 = x08 + x09 + t01;
		long t04 = t00 + (x12 + x15) + t03;

		long cc = 0L;
		cc += ((xx[0] & MASK_32) + t04 + x13 + x14 + x15);
		z[0] = (int)cc;
		cc >>= 32;
		cc += ((xx[1] & MASK_32) + t04 - x08 + x14 + x15);
		z[1] = (int)cc;
		cc >>= 32;
		cc += ((xx[2] & MASK_32) - t03);
		z[2] = (int)cc;
		cc >>= 32;
		cc += ((xx[3] & MASK_32) + t04 - x09 - x10 + x13);
		z[3] = (int)cc;
		cc >>= 32;
		cc += ((xx[4] & MASK_32) + t04 - t00 - x08 + x14);
		z[4] = (int)cc;
		cc >>= 32;
		cc += ((xx[5] & MASK_32) + t02 + x10);
		z[5] = (int)cc;
		cc >>= 32;
		cc += ((xx[6] & MASK_32) + x11 + x14 + x15);
		z[6] = (int)cc;
		cc >>= 32;
		cc += ((xx[7] & MASK_32) + t04 + t02 + x12);
		z[7] = (int)cc;
		cc >>= 32;

		// The leftover cc stands for cc * 2^256. addScalarMod folds it back and also makes the
		// final comparison with P.
		addScalarMod((int)cc, z);
	}

	public static void generateRandom(SecureRandom r, int[] z)
	{
		// Zero is rejected, so the result lies in 1..P-1.
		do
		{
			generateRandomCandidate(r, z);
		}
		while (isZero(z) != 0);
	}

	public static void generateRandomCandidate(SecureRandom r, int[] z)
	{
		byte[] bb = new byte[32];

		do
		{
			// Rejection sampling: 32 random bytes become eight limbs and are redrawn until below
			// P, so each value in 0..P-1 is equally likely.
			r.nextBytes(bb);
			ByteUnpacker.toInts(bb, 0, z, 0, 8);
		}
		while (IntArrayOps.lessThan(8, z, P) == 0);
	}
	
	public static void negate(int[] x, int[] z)
	{
		// Zero maps to zero, not to P.
		if (isZero(x) != 0)
		{
			Int256Ops.sub(P, P, z);
		}
		else
		{
			Int256Ops.sub(P, x, z);
		}
	}

	public static void addModOrder(int[] x, int[] y, int[] z)
	{
		// A carry out, or a sum at or above ORDER, removes ORDER once. MAX_INT_B gives the same
		// top-limb shortcut against ORDER.
		if (Int256Ops.addWide(x, y, z) != 0 || (z[15] >>> 1) >= MAX_INT_B
				&& IntArrayOps.gte(16, z, ORDER))
		{
			IntArrayOps.subtractFrom(16, ORDER, z);
		}
	}

	public static void multiplyReduced(int[] x, int[] y, int[] z)
	{
		int[] tt = Int256Ops.createWide();

		Int256Ops.multiplyWide(x, y, tt);
		reduceWide(tt, z);
	}

	public static int isZero(int[] x)
	{
		int d = 0;

		for (int i = 0; i < 8; ++i)
		{
			d |= x[i];
		}

		// (d>>>1)|(d&1) is nonnegative and is zero only when all limbs are zero, so subtracting 1
		// and shifting by 31 gives -1 for zero and 0 otherwise. For example, d = 0x80000000 gives
		// 0x40000000 - 1, which yields 0.
		return ((d >>> 1) | (d & 1)) - 1 >> 31;
	}
	
	public static void multiply(int[] x, int[] z)
	{
		// Delegates to ModMath.invert, with P as the modulus.
		ModMath.invert(P, x, z);
	}

	public static void halve(int[] x, int[] z)
	{
		if ((x[0] & 1) == 0)
		{
			IntArrayOps.shiftRightOneBit(8, x, 0, z);
		}
		else
		{
			// Odd x plus odd P is even, so the halving is exact. The add's carry goes to the shift
			// so the bit above limb 7 is kept; x = 1 gives (1 + P) / 2.
			IntArrayOps.shiftRightOneBitInPlace(8, z, Int256Ops.add(x, P, z));
		}
	}

	public static int[] toLimbs(BigInteger value)
	{
		int[] limbs = Int256Ops.fromBigInteger(value);

		// Only one subtraction of P happens, so the result is below P only for values below 2P.
		if ((limbs[7] >>> 1) >= MAX_INT_A && Int256Ops.gte(limbs, P))
		{
			Int256Ops.subtractFrom(P, limbs);
		}

		return limbs;
	}

	// Adds 2^256 - P to x, which subtracts P modulo 2^256.
	private static void addModP(int[] x)
	{
		long c = (x[0] & MASK_32) + 1L;
		x[0] = (int)c;
		c >>= 32;
		if (c != 0)
		{
			c += (x[1] & MASK_32);
			x[1] = (int)c;
			c >>= 32;
		}
		c += ((x[2] & MASK_32) - 1L);
		x[2] = (int)c;
		c = (c >> 32) + ((x[3] & MASK_32) + 1L);
		x[3] = (int)c;
		c >>= 32;
		if (c != 0)
		{
			c += (x[4] & MASK_32);
			x[4] = (int)c;
			c = (c >> 32) + (x[5] & MASK_32);
			x[5] = (int)c;
			c = (c >> 32) + (x[6] & MASK_32);
			x[6] = (int)c;
			c >>= 32;
		}
		c += ((x[7] & MASK_32) + 1L);
		x[7] = (int)c;
	}
	
	public static void reduceFieldAlt(int[] x, int[] z)
	{
		if (IntArrayOps.accumulate(8, x, z) != 0 || (z[7] >>> 1) >= MAX_INT_A
				&& Int256Ops.gte(z, P))
		{
			addModP(z);
		}
	}
	
	public static void subtractModOrder(int[] x, int[] y, int[] z)
	{
		if (IntArrayOps.add(16, x, y, z) != 0 || (z[15] >>> 1) >= MAX_INT_B
				&& IntArrayOps.gte(16, z, ORDER))
		{
			IntArrayOps.subtractFrom(16, ORDER, z);
		}
	}

	public static void addReduceField(int[] x, int[] y, int[] z)
	{
		// Inputs below P sum to less than 2P, which one subtraction of P brings back into range.
		if (Int256Ops.add(x, y, z) != 0 || (z[7] >>> 1) >= MAX_INT_A
				&& Int256Ops.gte(z, P))
		{
			addModP(z);
		}
	}
	
}
