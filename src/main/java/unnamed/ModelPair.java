/*
 * Pairs a ModelHeader with a NewPoiModelRoot and hands both to Pairs.of in that order for toPair.
 * The static from method turns any non-null value that is not already a ModelPair into a
 * ValueSequence and builds each half from its position with that type's own from method. An
 * existing ModelPair comes back unchanged, and null gives null. The Builder stores both parts and
 * passes them to the public constructor.
 */
package unnamed;

/**
 * Holds a {@link ModelHeader} and a {@link NewPoiModelRoot}, read from and written as a
 * two-element sequence.
 */
public class ModelPair extends EncodableModel implements PairConvertible {

    private final ModelHeader first;
    private final NewPoiModelRoot second;

    @Override
    public ErrorConstants toPair() {
        return Pairs.of(this.first, this.second);
    }

    public NewPoiModelRoot getSecond() {
        return this.second;
    }

    public ModelHeader getFirst() {
        return this.first;
    }

    /**
     * A non-null value must wrap into exactly two elements, or the private constructor throws
     * IllegalArgumentException.
     */
    public static ModelPair from(Object o) {
        if (o instanceof ModelPair) return (ModelPair) o;
        if (o != null) return new ModelPair(ValueSequence.wrap(o));
        else return null;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * @param first
     *            the first value
     * @param second
     *            the second value
     */
    public ModelPair(final ModelHeader first, final NewPoiModelRoot second) {
        this.first = first;
        this.second = second;
    }

    private ModelPair(final ValueSequence sequence) {
        if (sequence.size() != 2) throw new IllegalArgumentException("expected sequence size of 2");
        // Element 0 becomes the header and element 1 the root, the same order toPair uses.
        first = ModelHeader.from(sequence.get(0));
        second = NewPoiModelRoot.from(sequence.get(1));
    }

    public static class Builder {

        private ModelHeader first;
        private NewPoiModelRoot second;

        public Builder setSecond(final NewPoiModelRoot second) {
            this.second = second;
            return this;
        }

        public Builder setFirst(final ModelHeader first) {
            this.first = first;
            return this;
        }

        /**
         * Any part never set goes to the constructor as null, because build checks nothing.
         */
        public ModelPair build() {
            return new ModelPair(first, second);
        }
    }
}
