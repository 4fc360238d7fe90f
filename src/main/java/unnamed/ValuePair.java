/*
 * Holds an ordered pair of encoded values and converts to and from a two-element encoded sequence.
 * The from method reads an arbitrary object as a Sequence, while the public constructor and
 * Builder assemble a pair directly.
 */
package unnamed;

public class ValuePair extends EncodableObject implements PrimitiveConvertible {

    private final EncodedValue first;
    private final EncodedValue second;

    /**
     * Returns an existing ValuePair unchanged and null for null; anything else goes through
     * Sequence.getInstance and the size check.
     */
    public static ValuePair from(final Object value) {
        if (value instanceof ValuePair) {
            return (ValuePair) value;
        } else if (value == null) {
            return null;
        } else {
            return new ValuePair(Sequence.getInstance(value));
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public ValuePair(
            EncodedValue first,
            EncodedValue second
    ) {
        super();
        this.first = first;
        this.second = second;
    }

    private ValuePair(Sequence ts) {
        // Exactly two elements are required, so a three-element sequence throws here.
        if (ts.size() != 2) {
            throw new IllegalArgumentException("expected sequence size of " + 2);
        }

        this.first = EncodedValue.getInstance(ts.elementAt(0));
        this.second = EncodedValue.getInstance(ts.elementAt(1));
    }



    @Override
    public EncodedPrimitive toPrimitive() {
        // Writes first and then second, matching the order in which the sequence constructor reads
        // elements 0 and 1.
        return new EncodedSequence(new Encodable []{ first, second });
    }


    public EncodedValue getSecond() {
        return second;
    }

    public EncodedValue getFirst() {
        return first;
    }



    public static class Builder {
        private EncodedValue first;
        private EncodedValue second;

        public Builder setFirst(EncodedValue first) {
            this.first = first;
            return this;
        }


        public Builder setSecond(EncodedValue second) {
            this.second = second;
            return this;
        }



        /**
         * Fields that were never set stay null and are passed to the constructor unchecked.
         */
        public ValuePair build() {
            return new ValuePair(
                    this.first,
                    this.second
            );
        }
    }
}
