/*
 * Wraps content as a StructureBase; fromObject returns an existing Structure unchanged, converts
 * any other non-null object through Sequence.fromObject, and returns null for null.
 */
package unnamed;

public class Structure
    extends StructureBase
{

    public static Structure fromObject(Object cached)
    {
        if (cached instanceof Structure)
        {
            return (Structure)cached;
        }
        else if (cached != null)
        {
            return new Structure(Sequence.fromObject(cached));
        }

        return null;
    }

    public Structure(StructureContent conv)
    {
        super(conv);
    }

    protected Structure(Sequence time)
    {
        super(time);
    }
}
