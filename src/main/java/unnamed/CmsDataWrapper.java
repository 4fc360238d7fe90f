/*
 * Wraps an X509Holder that may be null. writeTo copies the holder's DER encoding into a sink, and
 * each getter returns null when there is no holder.
 */
package unnamed;

import java.io.IOException;

import org.bouncycastle.cms.CMSException;

class CmsDataWrapper
{
	private final X509Holder holder;

	void writeTo(OutputSink stream)
		throws CMSException
	{
		// With no holder, or a holder without an encoding, nothing is written and no exception is
		// raised.
		if (holder != null && holder.hasEncoding())
		{
			try
			{
				stream.getOutput().write(holder.getEncoded("DER"));
			}
			catch (IOException e)
			{
				// The IOException is kept as the cause of the CMSException.
				throw new CMSException("unable to initialise calculator from metaData: " + e.getMessage(), e);
			}
		}
	}

	AlgorithmIdentifier getAlgorithm()
	{
		return (holder != null) ? holder.getSignatureAlgorithm() : null;
	}

	String getIssuerString()
	{
		return (holder != null) ? toStringOrNull(holder.getIssuer()) : null;
	}
	
	String getSubjectString()
	{
		return (holder != null) ? toStringOrNull(holder.getSubject()) : null;
	}

	private String toStringOrNull(Encodable e)
	{
		return e != null ? e.toString() : null;
	}

	CmsDataWrapper(X509Holder holder)
	{
		this.holder = holder;
	}
}
