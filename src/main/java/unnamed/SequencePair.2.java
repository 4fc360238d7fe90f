/*
 * Pairs a ComplexValue with a sequence whose elements are read as ComplexValue items. It encodes
 * both as a two-element sequence in that order and decodes only sequences of exactly two elements.
 */
package unnamed;

public class SequencePair extends EncodableObject {
    private final ComplexValue first;
    private final SequencePrimitive second;

    @Override
    public ErrorConstants toPrimitive() {
        EncodableVector v = new EncodableVector(2);
        v.add(this.first);
        v.add(this.second);
        return new EncodedSequence(v);
    }

    public ComplexValue getFirst() {
        return this.first;
    }

    public ComplexValue[] getItems() {
        // Builds a new array on each call, converting every element. An empty second sequence
        // gives an empty array.
        ComplexValue[] items = new ComplexValue[this.second.size()];
        for (int i = 0; i != this.second.size(); i++) {
            items[i] = ComplexValue.getInstance(this.second.get(i));
        }
        return items;
    }

    public static SequencePair getInstance(Object o) {
        if (o instanceof SequencePair) {
            return (SequencePair) o;
        }
        if (o != null) {
            // Anything that is not already a SequencePair is first coerced to a sequence and then
            // checked for size.
            return new SequencePair(SequencePrimitive.getInstance(o));
        }
        return null;
    }

    public SequencePair(ComplexValue first, SequencePrimitive second) {
        this.first = first;
        this.second = second;
    }

    private SequencePair(SequencePrimitive seq) {
        if (seq.size() != 2) {
            throw new IllegalArgumentException("incorrect sequence size");
        }
        this.first = ComplexValue.getInstance(seq.get(0));
        this.second = SequencePrimitive.getInstance(seq.get(1));
    }
}
