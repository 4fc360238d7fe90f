/*
 * Computes a digest of a byte array when constructed and keeps it as a value object: equality and
 * hashing compare the digest bytes, and toString renders them as lowercase hex pairs joined by
 * colons.
 */
package unnamed;

public class DigestValue
{

	private static char[] HEX_DIGITS = new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
	private final byte[]  bytes;

	@Override
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i != bytes.length; i++)
		{
			if (i > 0)
			{
				sb.append(":");
			}
			// High nibble first; the unsigned shift plus the mask keep a negative byte in 0..15,
			// so the byte 0xAB becomes "ab".
			sb.append(HEX_DIGITS[(bytes[i] >>> 4) & 0x0f]);
			sb.append(HEX_DIGITS[bytes[i] & 0x0f]);
		}

		return sb.toString();
	}

	@Override
	public int hashCode()
	{
		return ByteArrays.hash(bytes);
	}

	public byte[] getBytes()
	{
		return ByteArrays.copy(bytes);
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == this)
		{
			return true;
		}

		if (o instanceof DigestValue)
		{
			return ByteArrays.areEqual(((DigestValue) o).bytes, this.bytes);
		}

		return false;
	}

	public static byte[] digestCustom160(byte[] data)
	{
		FixedLengthDigest d = new FixedLengthDigest(160);
		d.update(data, 0, data.length);
		byte[] o = new byte[d.getDigestSize()];
		d.doFinal(o, 0);
		return o;
	}

	public static byte[] digest(byte[] data, int bitLength)
	{
		// The output is bitLength/8 bytes, so 160 gives 20 bytes; other values would not fill
		// whole bytes.
		if (bitLength % 8 != 0)
		{
			throw new IllegalArgumentException("bitLength must be a multiple of 8");
		}

		// extendable-output digest squeezed to the requested length
		ExtendableOutputDigest d = new ExtendableOutputDigest(256);
		d.update(data, 0, data.length);
		byte[] o = new byte[bitLength / 8];
		d.doFinal(o, 0, o.length);
		return o;
	}

	public static byte[] digest160(byte[] data)
	{
		return digest(data, 160);
	}

	public DigestValue(byte[] data, boolean custom)
	{
		// True uses the fixed 160-bit digest; false uses the extendable-output digest cut to 160
		// bits.
		if (true == custom)
		{
			this.bytes = digestCustom160(data);
		}
		else
		{
			this.bytes = digest160(data);
		}
	}

	public DigestValue(byte[] data, int bitLength)
	{
		this.bytes = digest(data, bitLength);
	}

	public DigestValue(byte[] data)
	{
		this(data, 160);
	}

} // DigestValue
