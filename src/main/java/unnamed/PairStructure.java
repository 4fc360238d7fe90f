/*
 * Holds a FirstElement and a SecondElement and encodes them as a two-element sequence in that
 * order. getInstance returns an existing instance unchanged, maps null to null, and otherwise
 * parses through EncodedSequence.getInstance, then reads entry 0 as first and entry 1 as second. A
 * builder sets both fields fluently before construction.
 */
package unnamed;

public class PairStructure extends EncodableStructure {
    private final FirstElement first;
    private final SecondElement second;

    @Override
    public ErrorConstants toPrimitive() {
        return new ElementSequence(new ViewOscillatorElevationSet[]{this.first, this.second});
    }

    public SecondElement getSecond() {
        return this.second;
    }

    public FirstElement getFirst() {
        return this.first;
    }

    public static PairStructure getInstance(Object obj) {
        if (obj instanceof PairStructure) {
            return (PairStructure) obj;
        }
        return obj != null ? new PairStructure(EncodedSequence.getInstance(obj)) : null;
    }

    public static Builder first() {
        return new Builder();
    }

    public PairStructure(FirstElement first, SecondElement second) {
        this.first = first;
        this.second = second;
    }

    private PairStructure(EncodedSequence sequence) {
        // Rejects any sequence size other than 2 before reading entry positions, so a three-entry
        // input fails here.
        if (sequence.size() == 2) {
            this.first = FirstElement.getInstance(sequence.getObjectAt(0));
            this.second = SecondElement.getInstance(sequence.getObjectAt(1));
            return;
        }
        throw new IllegalArgumentException("expected sequence size of 2");
    }

    public static class Builder {
        private FirstElement first;
        private SecondElement second;

        public Builder setSecond(SecondElement second) {
            this.second = second;
            return this;
        }

        public Builder setFirst(FirstElement first) {
            this.first = first;
            return this;
        }

        /**
         * Fields never set stay null; build performs no checks.
         */
        public PairStructure build() {
            return new PairStructure(this.first, this.second);
        }
    }
}
