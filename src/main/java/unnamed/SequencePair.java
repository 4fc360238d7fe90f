/*
 * Holds a key and value pair that encodes as a two-element sequence with the key first. It can be
 * rebuilt from a parsed sequence in that same order.
 */
package unnamed;

public class SequencePair extends EncodableObject  {

    private final PairKey key;
    private final PairValue value;

    /**
     * Returns the argument itself when it is already a pair, parses anything else non-null as a
     * sequence, and returns null for null.
     */
    public static SequencePair getInstance (Object obj) {
        if (obj instanceof SequencePair) {
            return (SequencePair)obj;
        } else if (obj != null) {
            return new SequencePair(ParsedSequence.from(obj));
        }

        return null;
    }

    public SequencePair (PairKey traitType, PairValue value) {
        this.key = traitType;
        this.value = value;
    }

    private SequencePair(ParsedSequence seq) {
        // Rejects anything other than exactly two elements; element 0 becomes the key and element
        // 1 the value.
        if (seq.size() != 2) {
            throw new IllegalArgumentException("expected sequence size of 2");
        }else {
            this.key = PairKey .from(seq.elementAt(0));
            this.value = PairValue.from(seq.elementAt(1));
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public PairKey getKey() {
        return this.key;
    }

    public PairValue getValue() {
        return this.value;
    }

    @Override
    public EncodedPrimitive toPrimitive() {
        Encodable[] value = new Encodable[]{this.key, this.value};
        return new EncodedSequence(value);
    }

    public static class Builder {
        private PairKey key;
        private PairValue value;

        public Builder() {
        }

        public Builder setKey(PairKey key) {
            this.key = key;
            return this;
        }

        public Builder setValue(PairValue value) {
            this.value = value;
            return this;
        }

        /**
         * Fields that were never set stay null and go to the constructor as they are.
         */
        public SequencePair build() {
            return new SequencePair(this.key, this.value);
        }
    }
}
