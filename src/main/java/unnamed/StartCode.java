package unnamed;

/**
 * Sequence-backed wrapper. Construction only converts the input and does not check the contents.
 */
public class StartCode
        extends SequenceObject
{
    /**
     * Return a StartCode from the passed in object.
     *
     * @param obj a StartCode or an object that can be converted into one.
     * @return a StartCode instance, or null if obj is null.
     */
    public static StartCode from(Object obj)
    {
        if (obj instanceof StartCode)
        {
            return (StartCode)obj;
        }

        if (obj != null)
        {
            // Anything that is not already a StartCode goes through SequenceData.getInstance.
            // Whatever that call rejects fails here too.
            return new StartCode(SequenceData.getInstance(obj));
        }

        return null;
    }

    protected StartCode(SequenceData aSequence)
    {
        super(aSequence);
    }

    public StartCode(SequenceSource aSequence)
    {
        super(aSequence);
    }

}
