/*
 * Holds five typed elements and converts them to and from an encoded form. A Builder collects the
 * elements through setters in any order and can produce this class or several related four- and
 * five-element types. The sequence constructor and from() decode an ElementSequence by fixed
 * position, and toPrimitive() emits the fields in the same positional order, with the fifth
 * passing through OptionalCodec both ways.
 */
package unnamed;

/**
 * Tuple of five elements.
 */
public class ColorQuintuple extends EncodableObject {

    /**
     * Emits the fields in positions 0 to 4, matching the indexes the sequence constructor reads;
     * only the fifth is wrapped by OptionalCodec, mirroring its decode on the way in.
     */
    @Override
    public ErrorConstants toPrimitive() {
        return IntObjectMap.getAuthRequestContext(
                first,
                second,
                third,
                fourth,
                OptionalCodec.encode(fifth)
        );
    }

    /**
     * The Builder is mutable and is not reset by any build method, so one Builder can produce
     * several objects from the same values; elements never set stay null.
     */
    public static class Builder {
        private PrimaryElement first;
        private SecondaryElement second;
        private VEMVAudioAlgorithmResult third;
        private TimeUnit fourth;
        private OptionalElement fifth;

        public Builder setFirst(PrimaryElement first) {
            this.first = first;
            return this;
        }

        public Builder setSecond(SecondaryElement second) {
            this.second = second;
            return this;
        }

        public Builder setFourth(TimeUnit fourth) {
            this.fourth = fourth;
            return this;
        }

        public Builder setFifth(OptionalElement fifth) {
            this.fifth = fifth;
            return this;
        }

        public Builder setThird(VEMVAudioAlgorithmResult third) {
            this.third = third;
            return this;
        }

        /**
         * This and the next two build methods pass only first, third, fourth and fifth, so a value
         * given to setSecond is not used by them.
         */
        public ColorQuadruple buildQuadruple() {
            return new ColorQuadruple(first, third, fourth, fifth);
        }

        public ColorQuadrupleVariant buildQuadrupleVariant() {
            return new ColorQuadrupleVariant(first, third, fourth, fifth);
        }

        public ColorQuintuple buildPartial() {
            return new PartialColorQuintuple(first, third, fourth, fifth);
        }

        public ColorQuintuple build() {
            return new ColorQuintuple(first, second, third, fourth, fifth);
        }

        public ColorQuintupleVariant buildVariant() {
            return new ColorQuintupleVariant(first, second, third, fourth, fifth);
        }
    }

    private final PrimaryElement first;
    private final SecondaryElement second;
    private final VEMVAudioAlgorithmResult third;
    private final TimeUnit fourth;
    private final OptionalElement fifth;

    public ColorQuintuple(PrimaryElement first, SecondaryElement second, VEMVAudioAlgorithmResult third, TimeUnit fourth, OptionalElement fifth) {
        super();
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Rejects a sequence whose size is not exactly 5 before reading elements by index 0 to 4.
     */
    protected ColorQuintuple(ElementSequence sequence) {
        if (sequence.size() != 5) {
            throw new IllegalArgumentException("expected sequence size of 5");
        }
        this.first = PrimaryElement.getInstance(sequence.elementAt(0));
        this.second = SecondaryElement.getInstance(sequence.elementAt(1));
        this.third = VEMVAudioAlgorithmResult.getInstance(sequence.elementAt(2));
        this.fourth = TimeUnit.getAuthRequestContext(sequence.elementAt(3));
        this.fifth = OptionalCodec.decode(OptionalElement.class, sequence.elementAt(4));
    }

    /**
     * Returns the same instance for a ColorQuintuple and null for null; otherwise it coerces the
     * object to an ElementSequence and decodes it, so a wrong-sized sequence throws.
     */
    public static ColorQuintuple from(Object o) {
        if (o instanceof ColorQuintuple) {
            return (ColorQuintuple) o;
        }
        if (o != null) {
            ElementSequence sequence = ElementSequence.getInstance(o);
            return new ColorQuintuple(sequence);
        }
        return null;
    }

    public static Builder builder() {
        return new Builder();
    }

    public PrimaryElement getFirst() {
        return first;
    }

    public SecondaryElement getSecond() {
        return second;
    }

    public TimeUnit getFourth() {
        return fourth;
    }

    public OptionalElement getFifth() {
        return fifth;
    }

    public VEMVAudioAlgorithmResult getThird() {
        return third;
    }
}
