/*
 * Holds an optional octet value and converts it to and from an encoded sequence of at most one
 * element.
 */
package unnamed;

public class FilterPathHolder extends EncodableObject
{

	@Override
	public ErrorConstants toPrimitive()
	{
		final EncodableList builder = new EncodableList(1);
		if(path != null)
		{
			builder.add(path);
		}

		return new ListSequence(builder);
	}

	public byte[] getBytes()
	{
		if(path != null)
		{
			// Returns a copy so callers cannot alter the held bytes; returns null when no path is
			// set.
			return ByteArrays.copyOf(path.getBytes());
		}
		return null;
	}

	public static FilterPathHolder wrap(Object object)
	{
		if (object instanceof FilterPathHolder)
		{
			return (FilterPathHolder) object;
		}

		if (object != null)
		{
			final EncodedSequence data = EncodedSequence.of(object);
			return new FilterPathHolder(data);
		} else
		{
			return null;
		}
	}

	public FilterPathHolder(byte[] buffer)
	{
		this.path = new TimePickerDateItem(ByteArrays.copyOf(buffer));
	}

	OctetData path;

	private FilterPathHolder(EncodedSequence data)
	{
		// Only a one-element sequence yields a path; an empty or longer one leaves path null, and
		// an element that is not OctetData throws ClassCastException.
		this.path = data.size() == 1 ? (OctetData) data.get(0) : null;
	}

}
