/*
 * Two-element encodable value. toPrimitive emits first and then second as an encoded sequence.
 * from() rebuilds a pair from a PairValue, from a wrapper's unwrapped content, or from anything
 * SequenceValue.from accepts, and returns null for null input.
 */
package unnamed;

public class PairValue extends EncodableObject {

    @Override
    public PrimitiveValue toPrimitive() {
        Encodable[] elems = {
                first,
                second
        };

        return new EncodedSequence(elems);
    }

    private final LeadingValue first;
    private final TrailingValue second;

    public LeadingValue getFirst() {
        return first;
    }

    public TrailingValue getSecond() {
        return second;
    }

    public PairValue(final LeadingValue first,
            final TrailingValue second) {
        this.first = first;
        this.second = second;
    }

    public static PairValue from(final Object value) {
        if (value instanceof PairValue) {
            return (PairValue) value;
        } else if (value != null) {
            // A wrapper is unwrapped before its content is converted, so the sequence is read from
            // the wrapped object itself.
            if (value instanceof EncodableWrapper) {
                return new PairValue(
                        SequenceValue.from(((EncodableWrapper) value).unwrap()));
            }
            return new PairValue(SequenceValue.from(value));
        } else {
            return null;
        }
    }

    private PairValue(final SequenceValue value) {
        // Only exactly two elements are accepted. A sequence of one or three elements throws
        // IllegalArgumentException.
        if (value.size() != 2) {
            throw new IllegalArgumentException("expected sequence size of 2");
        }
        this.first = LeadingValue.from(value.getElementAt(0));
        this.second = TrailingValue.from(value.getElementAt(1));
    }
}
