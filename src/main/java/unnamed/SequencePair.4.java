/*
 * Pairs an OnCanceledListener-typed value with an octet value and encodes the two through
 * IntObjectMap.createPair. Instances come from the public constructor, from builder(), or from
 * from(). from() returns an existing instance as it is, parses any other non-null object as a
 * two-element sequence, and returns null for null.
 */
package unnamed;

public class SequencePair extends EncodableObject {
    private final OnCanceledListener first;
    private final OctetValue second;

    @Override
    public ErrorConstants toPrimitive() {
        return IntObjectMap.createPair(first, second);
    }

    public OctetValue getSecond() {
        return second;
    }

    public OnCanceledListener getFirst() {
        return first;
    }

    public static SequencePair from(Object o) {
        if (o instanceof SequencePair) {
            return (SequencePair) o;
        } else if (o != null) {
            return new SequencePair(ObjectSequence.getInstance(o));
        }

        return null;
    }

    public static Builder builder() {
        return new Builder();
    }

    public SequencePair(OnCanceledListener ft,
                        OctetValue tt) {
        this.first = ft;
        this.second = tt;
    }

    private SequencePair(ObjectSequence array) {
        // Any size other than 2 is rejected before elements 0 and 1 are read.
        if (array.size() != 2) {
            throw new IllegalArgumentException("expected sequence size of 2");
        }

        first = OnCanceledListener.getInstance(array.getElement(0));
        second = OctetValue.getInstance(array.getElement(1));
    }

    public static class Builder {
        private OnCanceledListener first ;
        private OctetValue second ;

        public Builder setFromBytes(byte[] bytes) {
            // Passes the bytes through ByteArrays.copy and wraps the result in a
            // TimePickerDateItem, which replaces any second value set earlier.
            return setSecond(new TimePickerDateItem(ByteArrays.copy(bytes)));
        }

        public Builder setSecond(OctetValue second) {
            this.second = second;
            return this;
        }

        public Builder setFirst(OnCanceledListener first) {
            this.first = first;
            return this;
        }

        public SequencePair build() {
            // Fields that were never set stay null and reach the constructor as null.
            return new SequencePair(first, second);
        }
    }
}
