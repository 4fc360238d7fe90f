package unnamed;

/**
 * {@link LinksMapper} that applies a fixed {@link LinkBundle} to the links it is given.
 */
public class BundleLinksMapper implements LinksMapper
{
    protected final LinkBundle bundle;

    public BundleLinksMapper(LinkBundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public LinkSet map(LinkSet links) {
        // Every call applies the same bundle, whatever links are passed in.
        return links.withBundle(bundle);
    }
}
