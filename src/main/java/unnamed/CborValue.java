/*
 * Base for typed wrappers that turn Java primitives, strings and byte arrays into CBOR data items.
 * Subclasses hold one value and use the from helpers to build items. Integers are split by sign
 * into unsigned or negative kinds, and floats are narrowed to half precision whenever that keeps
 * them exact. The half-precision check round-trips the value through an encoder and decoder made
 * by the overridable factory methods.
 */
package unnamed;

import co.nstant.in.cbor.CborException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;

public abstract class CborValue<T> {

	private final T value;

	public CborValue(T value) {
		this.value = value;
	}

	protected T getValue() {
		return value;
	}

	protected void addValue(DataItem value) {
		// Unless a subclass overrides this, adding a child item is rejected.
		throw new IllegalStateException();
	}

	protected DataItem fromLong(long value) {
		if (value >= 0) {
			return new UnsignedIntValue(value);
		} else {
			return new NegativeIntValue(value);
		}
	}

	protected DataItem fromBigInteger(BigInteger value) {
		// Zero has signum 0, so it goes to the unsigned branch, as it does in fromLong.
		if (value.signum() == -1) {
			return new NegativeIntValue(value);
		} else {
			return new UnsignedIntValue(value);
		}
	}

	protected DataItem fromBoolean(boolean value) {
		if (value) {
			return BooleanValue.TRUE;
		} else {
			return BooleanValue.FALSE;
		}
	}

	protected DataItem fromBytes(byte[] bytes) {
		return new ByteStringValue(bytes);
	}

	protected DataItem fromString(String string) {
		return new TextStringValue(string);
	}

	protected DataItem fromFloat(float value) {
		// 1.5f survives half precision and becomes a half float, while 0.1f does not round-trip
		// and becomes a single-precision float.
		if (isHalfPrecise(value)) {
			return new HalfFloatValue(value);
		} else {
			return new FloatValue(value);
		}
	}

	protected DataItem fromDouble(double value) {
		return new DoubleValue(value);
	}


	protected Tag tag(long value) {
		return new Tag(value);
	}

	private boolean isHalfPrecise(float value) {
		try {
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			newEncoder(os).encode(new HalfFloatValue(value));
			final byte[] bytes = os.toByteArray();
			ByteArrayInputStream is = new ByteArrayInputStream(bytes);
			CborDecoder decoder = newDecoder(is);
			// consume the leading byte before decoding the value
			if (is.read() == -1) {
				throw new CborException("unexpected end of stream");
			}
			// The comparison is exact, so any rounding makes this false, and NaN is never equal to
			// itself. A decoding failure also yields false through the catch.
			return value == decoder.decodeItem(0).getFloat();
		} catch (CborException e) {
			return false;
		}
	}

	protected CborEncoder newEncoder(OutputStream out) {
		// The half-precision probe uses this factory, so an override changes how that probe
		// encodes.
		return new CborEncoder(null, out);
	}

	protected CborDecoder newDecoder(InputStream in) {
		return new CborDecoder(null, in);
	}
}
