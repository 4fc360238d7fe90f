/*
 * Holds a FirstElement and a CharEscaper and converts them to and from a two-item encoded
 * sequence. fromObject returns existing instances as they are, parses any other non-null object,
 * and returns null for null. Builder collects both parts before building an instance.
 */
package unnamed;

public class PairValue
    extends EncodableObject
{
    private final FirstElement first;
    private final CharEscaper second;

    public PairValue(FirstElement first, CharEscaper second)
    {
        this.first = first;
        this.second = second;
    }

    private PairValue(EncodedSequence seq)
    {
        // A sequence with any other count is rejected before either element is read.
        if (seq.size() != 2)
        {
            throw new IllegalArgumentException("expected sequence size of 2");
        }
        this.first = FirstElement.getInstance(seq.getObjectAt(0));
        this.second = Encodables.getInstance(CharEscaper.class, seq.getObjectAt(1));
    }

    public static PairValue fromObject(Object obj)
    {
        if (obj instanceof PairValue)
        {
            return (PairValue)obj;
        }
        else if (obj != null)
        {
            // Non-pair input must convert to an EncodedSequence with exactly two items.
            return new PairValue(EncodedSequence.getInstance(obj));
        }

        return null;
    }

    public static Builder builder()
    {
        return new Builder();
    }

    @Override
    public EncodedPrimitive toPrimitive()
    {
        // Encodes first and the encodable form of second, in the same order that parsing reads
        // them.
        return IntObjectMap.getAuthRequestContext(first, Encodables.toEncodable(second));
    }



    public FirstElement getFirst()
    {
        return first;
    }

    public CharEscaper getSecond()
    {
        return second;
    }

    public static class Builder
    {
        private FirstElement first;
        private CharEscaper second;

        public Builder setFirst(FirstElement first)
        {
            this.first = first;
            return this;
        }

        public Builder setSecond(CharEscaper second)
        {
            this.second = second;
            return this;
        }

        /**
         * Fields that were never set reach the constructor as null.
         */
        public PairValue build()
        {
            return new PairValue(first, second);
        }
    }
}
