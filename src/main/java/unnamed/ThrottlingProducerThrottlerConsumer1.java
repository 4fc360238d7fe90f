/*
 * Applies one fixed bundle, given at construction, to any Links passed through apply, and returns
 * whatever links.withBundle gives back.
 */
package unnamed;

public class ThrottlingProducerThrottlerConsumer1
	implements LogManager
{
	protected final LinkBundle   bundle;

	@Override
	public Links apply(Links links)
    {
		return links.withBundle(bundle);
	}

	public ThrottlingProducerThrottlerConsumer1(LinkBundle bundle)
    {
		this.bundle = bundle;
	}
}
