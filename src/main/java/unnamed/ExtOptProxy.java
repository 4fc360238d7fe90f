/*
 * Wraps objects as ExtOptProxy: from returns an existing proxy unchanged, returns null for null,
 * and converts any other object to an EncodedSequence before wrapping it.
 */
package unnamed;

public class ExtOptProxy extends ExtOptBase
{

	public static ExtOptProxy from(Object object)
	{
		if(object instanceof ExtOptProxy)
		{
			return (ExtOptProxy)object;
		}
		if(object != null)
		{
			final EncodedSequence patch = EncodedSequence.of(object);
			return new ExtOptProxy(patch);
		}
		return null;
	}

	public ExtOptProxy(ExtOptValue opt)
	{
		super(opt);
	}

	protected ExtOptProxy(EncodedSequence patch)
	{
		super(patch);
	}
}
