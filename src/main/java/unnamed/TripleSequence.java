/*
 * Holds three entries and converts between them and a three-element encoded sequence, always in
 * the order first, second, third. from() returns an existing instance as is, parses any other
 * non-null object and maps null to null.
 */
package unnamed;

public class TripleSequence extends EncodableObject
{
    FirstEntry        first;
    SecondEntry second;
    ThirdEntry thi;

    public static TripleSequence  from(Object obj)
    {
        if (obj instanceof TripleSequence)
        {
            return (TripleSequence)obj;
        }
        else if (obj != null)
        {
            return new TripleSequence(SequenceObject.from(obj));
        }

        return null;
    }

    /**
     * Takes the entries as given, with no null or size checks.
     */
    public TripleSequence(
            FirstEntry first,
            SecondEntry second,
            ThirdEntry thi)
    {
        this.first = first;
        this.second = second;
        this.thi = thi;
    }

    private TripleSequence(SequenceObject sequence)
    {
        // Rejects any other length before reading entries, so a two-element input throws with the
        // message "Bad sequence size: 2".
        if (sequence.size() != 3)
        {
            throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
        }

        first = FirstEntry.from(sequence.getObjectAt(0));
        second = SecondEntry.from(sequence.getObjectAt(1));
        thi = ThirdEntry.from(sequence.getObjectAt(2));
    }

    @Override
    public EncodedPrimitive toPrimitive()
    {
        EncodableVector    v = new EncodableVector(3);

        v.add(first);
        v.add(second);
        v.add(thi);

        return new EncodedSequence(v);
    }

    public FirstEntry getFirst() {
        return first;
    }

    public SecondEntry getSecond() {
        return second;
    }

    public ThirdEntry getThird() {
        return thi;
    }
}
