/*
 * Wraps a PartsProvider and hands out its parts. of returns an existing item unchanged, wraps any
 * PartsProvider, and returns null for anything else, null included.
 */
package unnamed;

public class MetadataItem
{
    private PartsProvider provider;

    public Parts getParts()
    {
        return provider.getParts();
    }

    public PartsProvider getProvider()
    {
        return provider;
    }

    public static MetadataItem of(Object obj)
    {
        if (obj instanceof MetadataItem)
        {
            return (MetadataItem)obj;
        }

        if (obj instanceof PartsProvider)
        {
            return new MetadataItem(
                    PartsProvider.cast(obj)
            );
        }

        return null;
    }

    public MetadataItem(PartsProvider provider)
    {
        this.provider = provider;
    }
}
