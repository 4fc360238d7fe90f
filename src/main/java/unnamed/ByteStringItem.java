/*
 * Wraps a byte array as a CBOR item of the BYTE_STRING major type, storing the array itself rather
 * than a copy.
 */
package unnamed;

import co.nstant.in.cbor.model.MajorType;

import java.util.Arrays;

public class ByteStringItem extends CborItem {

	private final byte[] value;

	public ByteStringItem(byte[] value) {

		super(MajorType.BYTE_STRING);
		if (value == null) {
			this.value = null;
		} else {
			this.value = value;
		}
	}

	public byte[] getValue() {

		return value == null ? null : value;
	}

	@Override
	public boolean equals(Object o) {

		if (!(o instanceof ByteStringItem)) {
			return false;
		}

		ByteStringItem other = (ByteStringItem) o;
		// Arrays.equals compares contents, so distinct arrays holding the same bytes are equal,
		// and two null values also match.
		return super.equals(o) && Arrays.equals(value, other.value);
	}

	@Override
	public int hashCode() {

		return super.hashCode() ^ Arrays.hashCode(value);
	}
}
