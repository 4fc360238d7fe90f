/*
 * Keeps 256-bit values as eight 32-bit limbs, least significant first, reduced below
 * MODULUS_LIMBS. Products and squares go into a 16-limb scratch array, and reduceProduct folds
 * that back to eight limbs. Sums, doublings and subtractions are corrected once through addOffset
 * or subtractOffset. Methods ending in NewTemp allocate their own scratch array; the others
 * overwrite the caller's 16-limb tt.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Arithmetic on 256-bit field elements held as eight little-endian 32-bit limbs.
 */
public class FieldArithmetic {
   private static final int MINUS_ONE = -1;
   private static final long UINT_MASK = 4294967295L;
   private static final int INT_MAX = 2147483647;
   // Field modulus, least significant limb first.
   static final int[] MODULUS_LIMBS = new int[]{-1, -1, -1, 0, 0, 0, 1, -1};
   // 16-limb counterpart of the modulus used for wide values.
   private static final int[] WIDE_MODULUS_LIMBS =
           new int[]{1, 0, 0, -2, -1, -1, -2, 1, -2, 1, -2, 1, 1, -2, 2, -2};


   /**
    * Subtracts the modulus once if the step out of x carried past limb 7 or left z at or above the
    * modulus. The z[7] == -1 test is a cheap filter: the modulus's top limb is all ones, so a
    * value with a smaller top limb cannot reach it.
    */
   public static void addOffsetIfNeeded(int[] x, int[] z) {
      int carry = NatArithmetic.increment(8, x, 0, z);
      if (carry != 0 || z[7] == -1 && Nat256Arithmetic.greaterOrEqual(z, MODULUS_LIMBS)) {
         addOffset(z);
      }

   }
   /**
    * A borrow means the 16-limb difference went negative, so WIDE_MODULUS_LIMBS is added back
    * once.
    */
   public static void reduceWideIfNeeded(int[] xx, int[] yy, int[] zz) {
      int borrow = NatArithmetic.subtract(16, xx, yy, zz);
      if (borrow != 0) {
         NatArithmetic.addTo(16, WIDE_MODULUS_LIMBS, zz);
      }
   }
   public static void subtractOffsetIfNeeded(int[] x, int[] y, int[] z) {
      int borrow = Nat256Arithmetic.subtract(x, y, z);
      if (borrow != 0) {
         subtractOffset(z);
      }
   }
   /**
    * Adds -1 at limb 0, +1 at limbs 3 and 6 and -1 at limb 7, which equals adding MODULUS_LIMBS
    * modulo 2^256. Signed shifts carry borrows as -1, and limbs 1, 2, 4 and 5 change only when a
    * carry reaches them.
    */
   private static void subtractOffset(int[] z) {
      long carry = ((long)z[0] & UINT_MASK) - 1L;
      z[0] = (int)carry;
      carry >>= 32;
      if (carry != 0L) {
         carry += (long)z[1] & UINT_MASK;
         z[1] = (int)carry;
         carry = (carry >> 32) + ((long)z[2] & UINT_MASK);
         z[2] = (int)carry;
         carry >>= 32;
      }

      carry += ((long)z[3] & UINT_MASK) + 1L;
      z[3] = (int)carry;
      carry >>= 32;
      if (carry != 0L) {
         carry += (long)z[4] & UINT_MASK;
         z[4] = (int)carry;
         carry = (carry >> 32) + ((long)z[5] & UINT_MASK);
         z[5] = (int)carry;
         carry >>= 32;
      }

      carry += ((long)z[6] & UINT_MASK) + 1L;
      z[6] = (int)carry;
      carry = (carry >> 32) + ((UINT_MASK & (long)z[7]) - 1L);
      z[7] = (int)carry;
   }
   /**
    * Runs count passes of square followed by reduceProduct, each pass squaring the last result
    * held in z. A count of 0 or less still runs one pass.
    */
   public static void squareRepeated(int[] x, int count, int[] z, int[] tt) {
      Nat256Arithmetic.square(x, tt);

      while(true) {
         reduceProduct(tt, z);
         --count;
         if (count <= 0) {
            return;
         }

         Nat256Arithmetic.square(z, tt);
      }
   }


   public static void squareRepeatedNewTemp(int[] x, int count, int[] z) {
      int[] tt = Nat256Arithmetic.createWide();
      Nat256Arithmetic.square(x, tt);
      while (true) {
         reduceProduct(tt, z);
         count += -1;
         if (count <= 0) {
            return;
         }
         Nat256Arithmetic.square(z, tt);
      }
   }


   public static void multiplyAndReduce(int[] x, int[] z, int[] tt) {
      Nat256Arithmetic.square(x, tt);
      reduceProduct(tt, z);
   }
   public static void multiplyAndReduceNewTemp(int[] x, int[] z) {
      int[] tt = Nat256Arithmetic.createWide();
      Nat256Arithmetic.square(x, tt);
      reduceProduct(tt, z);
   }
   // Adds a small value spread over the modulus limbs to z, then reduces once more.
   public static void addSmall(int value, int[] z) {
      long result = 0L;
      if (value != 0) {
         // The value is read as unsigned and applied as +value at limbs 0 and 7 and -value at
         // limbs 3 and 6, which is value times the addOffset pattern; a value of 1 matches
         // addOffset exactly.
         long small = (long)value & UINT_MASK;
         long carry = ((long)z[0] & UINT_MASK) + small;
         z[0] = (int)carry;
         carry >>= 32;
         if (carry != 0L) {
            carry += (long)z[1] & UINT_MASK;
            z[1] = (int)carry;
            carry = (carry >> 32) + ((long)z[2] & UINT_MASK);
            z[2] = (int)carry;
            carry >>= 32;
         }

         carry += ((long)z[3] & UINT_MASK) - small;
         z[3] = (int)carry;
         carry >>= 32;
         if (carry != 0L) {
            carry += (long)z[4] & UINT_MASK;
            z[4] = (int)carry;
            carry = (carry >> 32) + ((long)z[5] & UINT_MASK);
            z[5] = (int)carry;
            carry >>= 32;
         }

         carry += ((long)z[6] & UINT_MASK) - small;
         z[6] = (int)carry;
         carry = (carry >> 32) + (small + (UINT_MASK & (long)z[7]));
         z[7] = (int)carry;
         result = carry >> 32;
      }

      if (result != 0L || z[7] == -1 && Nat256Arithmetic.greaterOrEqual(z, MODULUS_LIMBS)) {
         addOffset(z);
      }

   }
   /**
    * Adds +1 at limbs 0 and 7 and -1 at limbs 3 and 6, which equals subtracting MODULUS_LIMBS
    * modulo 2^256; the final carry is dropped.
    */
   private static void addOffset(int[] z) {
      long carry = ((long)z[0] & UINT_MASK) + 1L;
      z[0] = (int)carry;
      carry >>= 32;
      if (carry != 0L) {
         carry += (long)z[1] & UINT_MASK;
         z[1] = (int)carry;
         carry = (carry >> 32) + ((long)z[2] & UINT_MASK);
         z[2] = (int)carry;
         carry >>= 32;
      }

      carry += ((long)z[3] & UINT_MASK) - 1L;
      z[3] = (int)carry;
      carry >>= 32;
      if (carry != 0L) {
         carry += (long)z[4] & UINT_MASK;
         z[4] = (int)carry;
         carry = (carry >> 32) + ((long)z[5] & UINT_MASK);
         z[5] = (int)carry;
         carry >>= 32;
      }

      carry += ((long)z[6] & UINT_MASK) - 1L;
      z[6] = (int)carry;
      carry = (carry >> 32) + (1L + (UINT_MASK & (long)z[7]));
      z[7] = (int)carry;
   }
   // Reduces a 16-limb product xx into the 8-limb result z.
   public static void reduceProduct(int[] xx, int[] z) {
      long x8 = (long)xx[8];
      long x9 = UINT_MASK & (long)xx[9];
      long x10 = UINT_MASK & (long)xx[10];
      long x11 = UINT_MASK & (long)xx[11];
      long x12 = UINT_MASK & (long)xx[12];
      long x13 = UINT_MASK & (long)xx[13];
      long x14 = UINT_MASK & (long)xx[14];
      long x15 = UINT_MASK & (long)xx[15];
      // Taking 6 from x8 lowers z by six addOffset patterns (-6 at limbs 0 and 7, +6 at limbs 3
      // and 6). The +6 given to addSmall at the end adds them back, so the bias shifts only the
      // final carry.
      x8 = (UINT_MASK & x8) - 6L;
      long t0 = x9 + x10;
      long t1 = x11 + x12;
      long t2 = x12 + x13;
      long t3 = x13 + x14;
      long t4 = x14 + x15;
      long t5 = t3 - (x9 + x8);
      long carry = (UINT_MASK & (long)xx[0]) - t1 - t5;
      z[0] = (int)carry;
      long t6 = x10 + x11 - x15;
      carry = (carry >> 32) + ((UINT_MASK & (long)xx[1]) + t0 - t2 - t4);
      z[1] = (int)carry;
      carry = (carry >> 32) + ((UINT_MASK & (long)xx[2]) + t6 - t3);
      z[2] = (int)carry;
      carry = (carry >> 32) + ((UINT_MASK & (long)xx[3]) + (t1 << 1) + t5 - t4);
      z[3] = (int)carry;
      carry = (carry >> 32) + ((UINT_MASK & (long)xx[4]) + (t2 << 1) + x14 - t0);
      z[4] = (int)carry;
      carry = (carry >> 32) + ((UINT_MASK & (long)xx[5]) + (t3 << 1) - t6);
      z[5] = (int)carry;
      carry = (carry >> 32) + ((UINT_MASK & (long)xx[6]) + (t4 << 1) + t5);
      z[6] = (int)carry;
      carry = (carry >> 32) + ((UINT_MASK & (long)xx[7]) + (x15 << 1) + x8 - t6 - t2);
      z[7] = (int)carry;
      // The carry past limb 7 counts extra multiples of 2^256, which addSmall folds back in as
      // that many addOffset patterns before the final range check.
      addSmall((int)((carry >> 32) + 6L), z);
   }
   public static void fillRandomNonZero(SecureRandom random, int[] z) {
      boolean found;
      do {
         fillRandomBelowModulus(random, z);
         found = false;
         if (isZero(z) == 0) {
            found = true;
         }
      } while(!found);
   }
   /**
    * Rejection sampling: each draw of 32 bytes becomes eight little-endian limbs and is kept only
    * when it is below MODULUS_LIMBS.
    */
   public static void fillRandomBelowModulus(SecureRandom random, int[] z) {
      byte[] bytes = new byte[32];

      do {
         random.nextBytes(bytes);
         BytePacking.littleEndianToInt(bytes, 0, z, 0, 8);
      } while(NatArithmetic.lessThan(8, z, MODULUS_LIMBS) == 0);
   }
   /**
    * A zero x yields the modulus minus itself, which is zero, so z stays below MODULUS_LIMBS.
    */
   public static void multiplyByModulusSelect(int[] x, int[] z) {
      if (isZero(x) != 0) {
         Nat256Arithmetic.subtract(MODULUS_LIMBS, MODULUS_LIMBS, z);
      } else {
         Nat256Arithmetic.subtract(MODULUS_LIMBS, x, z);
      }
   }
   /**
    * Reduces once on a carry or when zz reaches WIDE_MODULUS_LIMBS, whose top limb is 0xFFFFFFFE.
    * Only top limbs 0xFFFFFFFE and 0xFFFFFFFF pass the >>> 1 filter, since both shift to
    * 0x7FFFFFFF.
    */
   public static void multiplyWideReduce(int[] x, int[] y, int[] zz) {
      int carry = Nat256Arithmetic.multiplyAddWide(x, y, zz);
      if (carry != 0 || zz[15] >>> 1 >= 2147483647 && NatArithmetic.greaterOrEqual(16, zz, WIDE_MODULUS_LIMBS)) {
         NatArithmetic.subtractFrom(16, WIDE_MODULUS_LIMBS, zz);
      }
   }
   public static void multiplyReduceTemp(int[] x, int[] y, int[] z, int[] tt) {
      Nat256Arithmetic.multiply(x, y, tt);
      reduceProduct(tt, z);
   }
   public static void multiplyReduceNewTemp(int[] x, int[] y, int[] z) {
      int[] tt = Nat256Arithmetic.createWide();
      Nat256Arithmetic.multiply(x, y, tt);
      reduceProduct(tt, z);
   }
   // Returns -1 when all eight limbs are zero, otherwise 0.
   public static int isZero(int[] x) {
      int bits = 0;

      for(int i = 0; i < 8; ++i) {
         bits |= x[i];
      }

      // bits >>> 1 | bits & 1 is never negative and is zero only when every limb is zero, so
      // subtracting 1 goes negative only then. For example, bits 0 gives -1, while bits 0x80000000
      // gives 0x3FFFFFFF and so 0.
      return (bits >>> 1 | bits & 1) - 1 >> 31;
   }
   public static void modReduce(int[] x, int[] z) {
      ModularArithmetic.invert(MODULUS_LIMBS, x, z);
   }
   /**
    * The modulus is odd, so an odd x plus the modulus is even and halves exactly, with the add's
    * carry becoming the shifted-in top bit. For example, x = 1 gives (1 + modulus) / 2.
    */
   public static void halveMod(int[] x, int[] z) {
      int lowLimb = x[0];
      if ((lowLimb & 1) == 0) {
         NatArithmetic.shiftDownBit(8, x, 0, z);
      } else {
         NatArithmetic.shiftDownBitInPlace(8, z, Nat256Arithmetic.add(x, MODULUS_LIMBS, z));
      }
   }
   /**
    * The value must fit in 256 bits. The modulus exceeds 2^255, so any such value is below twice
    * the modulus and one subtraction suffices.
    */
   public static int[] fromBigInteger(BigInteger value) {
      int[] z = Nat256Arithmetic.fromBigInteger(value);
      if (z[7] == -1) {
         int[] modulus = MODULUS_LIMBS;
         if (Nat256Arithmetic.greaterOrEqual(z, modulus)) {
            Nat256Arithmetic.subtractFrom(modulus, z);
         }
      }

      return z;
   }

   /**
    * Doubles r with a one-bit shift, then reduces it the same way as addOffsetIfNeeded.
    */
   public static void addOffsetIfNeededAlt(int[] r, int[] z) {
      int carry = NatArithmetic.shiftUpBit(8, r, z);

      if (carry != 0 || (z[7] == MINUS_ONE && Nat256Arithmetic.greaterOrEqual(z, MODULUS_LIMBS))) {
         addOffset(z);
      }
   }

   public static void multiplyWideReduceAlt(int[] x, int[] y, int[] zz) {
      int c = NatArithmetic.add(16, x, y, zz);
      if ( c != 0 || (zz[15] >>> 1) >= INT_MAX &&
              NatArithmetic.greaterOrEqual(16, zz, WIDE_MODULUS_LIMBS)) {
         NatArithmetic.subtractFrom(16, WIDE_MODULUS_LIMBS, zz);
      }
   }

   public static void addOffsetIfNeededCombined(int[] x, int[] y, int[] z) {
      int c = Nat256Arithmetic.add(x, y, z);

      if (c != 0 || (z[7] == MINUS_ONE && Nat256Arithmetic.greaterOrEqual(z, MODULUS_LIMBS))) {
         addOffset(z);
      }
   }
}
