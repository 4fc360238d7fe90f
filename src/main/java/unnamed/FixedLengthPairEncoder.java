/*
 * Packs two values, each required to lie in [0, m), into one byte array of twice m's byte length,
 * each half holding an unsigned big-endian value padded with leading zeros. Decoding reverses
 * this, rejecting wrong lengths and values outside the range.
 */
package unnamed;

import java.math.BigInteger;

public class FixedLengthPairEncoder implements PairCodec {
	public static final FixedLengthPairEncoder INSTANCE = new FixedLengthPairEncoder();

	@Override
	public byte[] encode(final BigInteger m, final BigInteger a, final BigInteger b) {
		final int lmn = ByteCounts.byteLength(m);
		final byte[] res = new byte[2 * lmn];
		writeValue(m, a, res, 0, lmn);
		writeValue(m, b, res, lmn, lmn);
		return res;
	}

	protected BigInteger decodeValue(final BigInteger m, final byte[] enc, final int off, final int lmn) {
		// Signum 1 reads the bytes as unsigned, so a value whose top bit is set never decodes as
		// negative.
		return checkRange(m, new BigInteger(1, ByteArrays.copyOfRange(enc, off, off + lmn)));
	}

	@Override
	public BigInteger[] decode(final BigInteger m, final byte[] enc) {
		final int lmn = ByteCounts.byteLength(m);
		// Both halves share the width lmn, so any other length cannot be split unambiguously.
		if (enc.length != 2 * lmn)
			throw new IllegalArgumentException("Encoding has incorrect length");
		return new BigInteger[] { decodeValue(m, enc, 0, lmn), decodeValue(m, enc, lmn, lmn) };
	}

	protected BigInteger checkRange(final BigInteger m, final BigInteger v) {
		if (v.signum() < 0 || v.compareTo(m) >= 0)
			throw new IllegalArgumentException("Value out of range");
		return v;
	}

	// Writes v right-aligned into enc[off, off + lmn), zero-padding on the left
	private void writeValue(final BigInteger m, final BigInteger v, final byte[] enc, final int off, final int lmn) {
		final byte[] vbits = checkRange(m, v).toByteArray();
		// toByteArray may prepend a zero sign byte; with lmn 1 and v 200 it returns two bytes, so
		// vo is 1 and only the 0xC8 byte is copied.
		final int vo = Math.max(0, vbits.length - lmn);
		final int vl = vbits.length - vo;
		final int limit = off + lmn - vl;
		ByteArrays.fill(enc, off, limit, (byte) 0);
		System.arraycopy(vbits, vo, enc, limit, vl);
	}
}
