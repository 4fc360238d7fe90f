/*
 * Holds a key handle and settings and lists them as two parts, first then second. of returns an
 * existing PairWrapper unchanged and null for null; any other object is wrapped in a PairSource.
 */
package unnamed;

public class PairWrapper extends AbstractPartsHolder
{
    private KeyHandle first;
    private Settings second;

    @Override
    public Parts getParts()
    {
        PartsBuilder builder = new PartsBuilder(2);

        builder.add(first);
        builder.add(second);

        return new PartsList(builder);
    }

    public KeyHandle getFirst()
    {
        return first;
    }

    public Settings getSecond()
    {
        return second;
    }

    public static PairWrapper of(Object obj)
    {
        if (obj instanceof PairWrapper)
        {
            return (PairWrapper)obj;
        }

        if (obj != null)
        {
            return new PairWrapper(
                    PairSource.wrap(obj)
            );
        }

        return null;
    }

    private PairWrapper(PairSource source)
    {
        // Index 0 must hold a KeyHandle, or the cast throws ClassCastException.
        this.first = (KeyHandle)source.get(0);
        this.second = source.get(1);
    }

    public PairWrapper(KeyHandle first, Settings second)
    {
        this.first = first;
        this.second = second;
    }
}
