/*
 * Holds a FirstValue and SecondValue pair and converts it to and from a two-element encoded
 * sequence. from() parses any non-null object, toPrimitive() writes the pair back, and Builder
 * collects both parts before construction.
 */
package unnamed;

public class SpreadBuilder extends EncodableObject {
     private final FirstValue first;

     private final SecondValue second;

    public SpreadBuilder(FirstValue first, SecondValue second) {
        this.first = first;
        this.second = second;
    }

    private SpreadBuilder(SequenceObject seq) {
        // Only a sequence of exactly two elements is accepted, because element 0 is read as first
        // and element 1 as second.
        if (seq.size() != 2) {
            throw new IllegalArgumentException("expected sequence size of 2");
        }
        this.first = FirstValue.of(seq.elementAt(0));
        this.second = SecondValue.of(seq.elementAt(1));
    }


    /**
     * An existing instance is returned unchanged, any other non-null value is parsed as a
     * sequence, and null gives null.
     */
    public static SpreadBuilder from(Object value){
        if (value instanceof SpreadBuilder) {
            return ((SpreadBuilder) value);
        }
        else if (value != null) {
            return new SpreadBuilder(SequenceObject.of(value));
        }

        return null;
    }

    public SecondValue getSecond() {
        return second;
    }

    public FirstValue getFirst() {
        return first;
    }

    @Override
     public EncodedPrimitive toPrimitive() {
        // Keeps the parsing order, first at index 0 and second at index 1, so an encoded pair
        // parses back the same.
        Encodable[] elements = {first, second};
        return new EncodedSequence(elements);
    }

    public static class Builder {
        private FirstValue first;
        private SecondValue second;

        public Builder setSecond(SecondValue second) {
            this.second = second;

            return this;
        }

        public Builder setFirst(FirstValue first) {
            this.first = first;

            return this;
        }

        public SpreadBuilder build() {
            return new SpreadBuilder(first
            , second);
        }
    }

    public static Builder builder() {
        return new Builder();
    }
}
