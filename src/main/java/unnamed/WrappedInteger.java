package unnamed;

import java.math.BigInteger;

/**
 * Wraps an integer value.
 */
public class WrappedInteger extends EncodableValue {


	/**
	 * The wrapped number.
	 */
	private final BigInteger value;


	/**
	 * Each call builds a new PrimitiveInteger around the same BigInteger.
	 */
	@Override
	public PrimitiveValue toPrimitive() {

		return new PrimitiveInteger(value);
	}


	/**
	 * Gets the number value.
	 *
	 * @return The number value.
	 */
	public BigInteger getValue() {

		return value;
	}


	/**
	 * Converts the specified object to a wrapped integer.
	 *
	 * @param obj The object to convert. A {@code null} object results in
	 *            {@code null} being returned.
	 *
	 * @return The corresponding wrapped integer.
	 */
	public static WrappedInteger from(final Object obj) {

		// A null obj falls through both checks and returns null.
		if (obj instanceof IntegerHolder)
			return (WrappedInteger)obj;

		// Any other non-null object is converted through PrimitiveInteger.from.
		if (obj != null)
			return new WrappedInteger(PrimitiveInteger.from(obj));
		else
			return null;
	}


	/**
	 * Creates a new wrapped integer from a {@link PrimitiveInteger}.
	 *
	 * @param value The {@link PrimitiveInteger} to wrap. Must not be
	 *                {@code null}.
	 */
	protected WrappedInteger(final PrimitiveInteger value) {

		this.value = value.getValue();
	}


	/**
	 * Creates a new wrapped integer.
	 *
	 * @param value The {@code BigInteger} to wrap. Must not be {@code null}.
	 */
	public WrappedInteger(final BigInteger value) {

		this.value = value;
	}


	/**
	 * Creates a new wrapped integer.
	 *
	 * @param value The {@code long} to wrap.
	 */
	public WrappedInteger(final long value) {

		// BigInteger.valueOf keeps every long exact, so Long.MAX_VALUE is stored unchanged.
		this(BigInteger.valueOf(value));
	}


	/**
	 * Creates a new wrapped integer.
	 *
	 * @param value The {@code int} to wrap.
	 */
	public WrappedInteger(final int value) {

		this(BigInteger.valueOf(value));
	}
}
