package unnamed;

/**
 * IntRange 2 Class.
 */
public class IntRange2 extends EncodableObject {

	private final int start;
	private final int end;
	private final ByteContent callback;

	/**
	 * Gets end.
	 *
	 * @return the end
	 */
	public int getEnd() {
		return end;
	}

	/**
	 * Gets start.
	 *
	 * @return the start
	 */
	public int getStart() {
		return start;
	}

	/**
	 * Returns a copy of the callback.
	 *
	 * @return the copy
	 */
	public ByteContent copyCallback() {
		return new ByteContent(callback);
	}

	@Override
	public EncodedPrimitive toPrimitive() {
		// Encoded as start, end, then the callback bytes. The sequence constructor reads them back
		// by these same indices.
		EncodableVector ion = new EncodableVector();
		ion.add(new EncodedInteger(start));
		ion.add(new EncodedInteger(end));
		ion.add(new EncodedOctetString(callback.getBytes()));
		return new EncodedSequence(ion);
	}

	/**
	 * Returns the object as an IntRange2, reading it from a sequence if needed.
	 *
	 * @param ion the object
	 * @return the range, or null for null
	 */
	public static IntRange2 of(final Object ion) {
		// An existing instance is returned as is, not copied.
		if (ion instanceof IntRange2) {
			return (IntRange2) ion;
		}
		if (ion != null) {
			return new IntRange2(SequenceReader.getInstance(ion));
		}
		return null;
	}
	private IntRange2(final SequenceReader ion) {
		// Elements of another type throw ClassCastException, and values outside int range are
		// truncated by intValue.
		start = ((EncodedInteger) ion.getObjectAt(0)).getValue().intValue();
		end = ((EncodedInteger) ion.getObjectAt(1)).getValue().intValue();
		callback = new ByteContent(((OctetStringObject) ion.getObjectAt(2)).getOctets());
	}

	/**
	 * Instantiates a new Int range 2.
	 *
	 * @param start    the start
	 * @param end      the end
	 * @param callback the callback
	 */
	public IntRange2(final int start, final int end, final ByteContent callback) {
		this.start = start;
		this.end = end;
		// Copied, so later changes to the caller's content do not reach this range.
		this.callback = new ByteContent(callback);
	}
}
