/*
 * Holds four typed elements and encodes them as a sequence in field order. Instances come from the
 * public constructor, from the Builder, or from from(). from() returns null for null, returns the
 * same object for a QuadHolder, and otherwise parses the input into a sequence and converts its
 * four elements by position.
 */
package unnamed;

/**
 * Sequence structure of exactly four elements.
 */
public class QuadHolder extends EncodableStructure
{
    private final LeadField first;
    private final MiddleField second;
    private final MiddleField third;
    private final TrailField fourth;

    @Override
    public PrimitiveValue toPrimitive() {
        EncodableElement[] array = new EncodableElement[] { first, second, third, fourth };
        return new SequenceValue(array);
    }

    public LeadField getFirst() { return first; }
    public MiddleField getSecond() { return second; }
    public MiddleField getThird() { return third; }
    public TrailField getFourth() { return fourth; }

    public static QuadHolder from(Object src)
    {
        if (src == null) {
            return null;
        }
        if (src instanceof QuadHolder) {
            return (QuadHolder) src;
        }
        return new QuadHolder(ParsedSequence.fromObject(src));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Does no null or type checks, so the Builder can produce a holder whose unset elements are
     * null.
     */
    public QuadHolder(LeadField v1,
            MiddleField v2, MiddleField v3, TrailField v4)
    {
        first = v1;
        second = v2;
        third = v3;
        fourth = v4;
    }

    private QuadHolder(ParsedSequence seq) {
        // A sequence of any other length is rejected before any element is converted.
        if (seq.size() != 4) {
            throw new IllegalArgumentException("expected sequence size of 4");
        }
        first = LeadField.fromObject(seq.elementAt(0));
        second = MiddleField.fromObject(seq.elementAt(1));
        third = MiddleField.fromObject(seq.elementAt(2));
        fourth = TrailField.fromObject(seq.elementAt(3));
    }

    /**
     * Each setter returns the builder for chaining; calling a setter twice keeps the last value.
     */
    public static class Builder
    {
        private LeadField first;
        private MiddleField second;
        private MiddleField third;
        private TrailField fourth;

        public Builder setFirst(LeadField elem) {
            first = elem;
            return this;
        }

        public Builder setSecond(MiddleField elem) {
            second = elem;
            return this;
        }

        public Builder setThird(MiddleField elem) {
            third = elem;
            return this;
        }

        public Builder setFourth(TrailField elem) {
            fourth = elem;
            return this;
        }
        
        /**
         * build does not reset the builder, so repeated calls produce holders with the same
         * elements.
         */
        public QuadHolder build() {
            return new QuadHolder(first, second, third, fourth);
        }
    }
}
