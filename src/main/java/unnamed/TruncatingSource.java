package unnamed;

import java.io.OutputStream;

public class TruncatingSource implements DigestSource
{

	private final DigestSource	delegate;
	private final int			   length;

	@Override
	public OutputStream getOutputStream()
	{
		return delegate.getOutputStream();
	}

	@Override
	public byte[] getDigest()
	{
		// Keeps the first length bytes; arraycopy throws if the delegate's digest is shorter than
		// length.
		byte[] truncatedResult = new byte[length];
		System.arraycopy(delegate.getDigest(), 0, truncatedResult, 0, length);
		return truncatedResult;
	}

	@Override
	public AlgorithmId getAlgorithm()
	{
		return delegate.getAlgorithm();
	}

	/**
	 * Initialize the truncated source.
	 *
	 * @param stream the base source
	 * @param length the length to be truncated to.
	 */
	public TruncatingSource(DigestSource stream, int length)
	{
		this.delegate = stream;
		this.length = length;
	}

	public TruncatingSource(DigestSource stream)
	{
		// Default length is 28 bytes.
		this(stream, 28);
	}

} // TruncatingSource
