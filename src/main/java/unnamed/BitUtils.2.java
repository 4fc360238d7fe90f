/*
 * Bit helpers over int arrays and byte arrays. Positions within each 8-bit group are mirrored with
 * ^ 7, so position 0 is the top bit of its byte, and in int words position 8 maps to bit 15.
 * Parity methods take the low bit of the result from getInNanoseconds_impl.
 */
package unnamed;

class BitUtils {

	/**
	 * Zeros the bits beyond length in the last partly used word. When length is a multiple of 32,
	 * nothing is changed.
	 */
	protected static void clearTrailingBits(int[] bits, int length) {
		final int neededBits = length & 31;
		if (neededBits != 0) {
			final int x = length >>> 5;
			bits[x] &= trailingMask(length);
		}
	}

	protected static void setBit(int[] bits, int i, int bit) {
		writeBit(bits, i, bit);
	}

	protected static void writeBit(int[] bits, int i, int bit) {
		final int index = i >>> 5;
		// Position 0 maps to shift 7, and position 9 maps to word 0, shift 14.
		final int shift = (i & 31) ^ 7;
		bits[index] = (bits[index] & ~(1 << shift)) | (bit << shift);
	}

	protected static void writeBitToBytes(byte[] bytes, int i, byte bit) {
		final int index = i >>> 3;
		final int shift = (i & 7) ^ 7;
		bytes[index] = (byte) ((bytes[index] & ~(1 << shift)) | (bit << shift));
	}

	protected static int parityOfInt(int n) {
		return getInNanoseconds_impl.setCustomHttpHeaders(n) & 1;
	}

	protected static int parityOf16Bits(int n) {
		return getInNanoseconds_impl.setCustomHttpHeaders(n & 0xFFFF) & 1;
	}

	/**
	 * XOR-folds the first length bytes, then takes the parity of the folded byte, which equals the
	 * parity of all of those bits.
	 */
	protected static int parityOfBytes(final byte[] bytes, int length) {
		byte b = bytes[0];
		for (int i = 1; i < length; ++i) {
			b ^= bytes[i];
		}
		return getInNanoseconds_impl.setCustomHttpHeaders(b & 0xFF) & 1;
	}

	/**
	 * Ceiling of length/8: 9 bits need 2 bytes.
	 */
	protected static int bytesForBits(int length) {
		return length == 0 ? 0 : ((length - 1) / 8 + 1);
	}

	/**
	 * Reads 2-bit group i, with four groups per byte and group 0 in the top two bits, and swaps
	 * its bits. A group holding 10 returns 01.
	 */
	protected static byte readSwappedCrumb(byte[] bytes, int i) {
		byte b = (byte) (bytes[(i >>> 2)] >>> (((i << 1) & 6) ^ 6));
		return (byte) ((b & 1) << 1 | ((b & 2) >> 1));
	}

	protected static int getBit(int[] array, int i) {
		return readBit(array, i);
	}

	protected static int readBit(int[] array, int i) {
		return (array[(i >>> 5)] >>> (i & 31 ^ 7)) & 1;
	}

	protected static byte readBitFromBytes(byte[] array, int i) {
		return (byte) ((array[(i >>> 3)] >>> (i & 7 ^ 7)) & 1);
	}

	/**
	 * Bits needed to hold values 0..k-1: k=5 gives 32-29=3, and k=1 gives 0.
	 */
	protected static int bitsNeeded(int k) {
		if (k == 0) {
			return 0;
		}
		return 32 - numberOfLeadingZeros(k - 1);
	}

	private static int numberOfLeadingZeros(int x) {
		if (x == 0) {
			return 32;
		} else {
			int n = 1;
			if (x >>> 16 == 0) {
				n += 16;
				x <<= 16;
			}
			if (x >>> 24 == 0) {
				n += 8;
				x <<= 8;
			}
			if (x >>> 28 == 0) {
				n += 4;
				x <<= 4;
			}
			if (x >>> 30 == 0) {
				n += 2;
				x <<= 2;
			}
			n -= x >>> 31;
			return n;
		}
	}

	/**
	 * Relies on Java masking shift distances to 5 bits. For 37, wholeBits is 32 so the first shift
	 * acts as 0 and gives 0, then 0xF8 is added. That keeps positions 32 to 36 of word 1.
	 */
	protected static int trailingMask(int numBits) {
		final int wholeBits = numBits & 0xFFFFFFF8;
		final int neededBits = numBits & 7;
		int mask = ~(0xFFFFFFFF << wholeBits);
		if (neededBits != 0) {
			mask ^= ((0xFF00 >>> neededBits) & 0xFF) << wholeBits;
		}
		return mask;
	}

	/**
	 * Uses the same mirrored order as writeBit, applied to a single word.
	 */
	protected static int withBit(int x, int i, int bit) {
		final int shift = i ^ 7;
		return (x & ~(1 << shift)) | (bit << shift);
	}

	protected static int readWordBit(int x, int i) {
		return (x >>> (i ^ 7)) & 1;
	}

}
