/*
 * Holds an ordered list of entries, each made of two EntryElement values and an optional
 * EntryAttribute, kept in three parallel arrays of equal length. Instances come from parsing
 * through of() or from the public constructors, which build a single entry. toPrimitive turns the
 * entries back into a sequence of two- or three-item sequences.
 */
package unnamed;

public class EntrySequence
    extends EncodableObject
{
    /**
     * Index i of firsts, seconds and thirds together forms entry i, and thirds[i] is null when
     * that entry has no attribute.
     */
    private final EntryElement[] firsts;
    private final EntryElement[] seconds;
    private final EntryAttribute[] thirds;

    @Override
    public EncodedPrimitive toPrimitive()
    {
        EncodableVector outerV = new EncodableVector(firsts.length);

        for (int i = 0; i != firsts.length; i++)
        {
            EncodableVector s = new EncodableVector(3);
            s.add(firsts[i]);
            s.add(seconds[i]);
            // A null attribute is left out, so an entry without one encodes as a two-item
            // sequence.
            if (thirds[i] != null)
            {
                s.add(thirds[i]);
            }
            outerV.add(new EncodedSequence(s));
        }

        return new EncodedSequence(outerV);
    }

    public int size()
    {
        return firsts.length;
    }

    public EntryAttribute getThird(int index)
    {
        return thirds[index];
    }

    public EntryElement getFirst(int index)
    {
        return firsts[index];
    }

    public EntryElement getSecond(int index)
    {
        return seconds[index];
    }

    /**
     * Returns the argument itself when it already is an EntrySequence and null for null; anything
     * else goes through ParsedSequence.getInstance and is parsed.
     */
    public static EntrySequence of(Object o)
    {
        if (o instanceof EntrySequence)
        {
            return (EntrySequence)o;
        }

        if (o != null)
        {
            return new EntrySequence(ParsedSequence.getInstance(o));
        }

        return null;
    }

    private EntrySequence(ParsedSequence seq)
    {
        this.firsts = new EntryElement[seq.size()];
        this.seconds = new EntryElement[seq.size()];
        this.thirds = new EntryAttribute[seq.size()];

        for (int i = 0; i != seq.size(); i++)
        {
            ParsedSequence s = ParsedSequence.getInstance(seq.getObjectAt(i));

            firsts[i] = EntryElement.getInstance(s.getObjectAt(0));
            seconds[i] = EntryElement.getInstance(s.getObjectAt(1));

            // Only a third item yields an attribute: with exactly two items thirds[i] stays null,
            // and items past the third are ignored.
            if (s.size() > 2)
            {
                thirds[i] = EntryAttribute.getInstance(s.getObjectAt(2));
            }
        }
    }

    public EntrySequence(EntryElement first, EntryElement second)
    {
        this(first, second, null);
    }

    public EntrySequence(EntryElement first, EntryElement second, EntryAttribute third)
    {
        this.firsts = new EntryElement[1];
        this.seconds = new EntryElement[1];
        this.thirds = new EntryAttribute[1];
        this.firsts[0] = first;
        this.seconds[0] = second;
        this.thirds[0] = third;
    }
}
