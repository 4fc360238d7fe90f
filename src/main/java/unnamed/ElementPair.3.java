/*
 * Holds two PairComponent values and converts them to and from a two-element sequence: from()
 * accepts an existing pair or anything SequenceValue can read, and toEncodedPrimitive() writes
 * first, then second.
 */
package unnamed;

public class ElementPair extends EncodableBase {
    PairComponent first;
    PairComponent second;

    @Override
    public EncodedPrimitive toEncodedPrimitive() {
        ElementList list = new ElementList(2);
        list.add(this.first);
        list.add(this.second);
        return new SequencePrimitive(list);
    }

    public PairComponent getFirst() {
        return this.first;
    }

    public PairComponent getSecond() {
        return this.second;
    }

    /**
     * Returns the same instance for an ElementPair and null for null; any other object is parsed
     * through SequenceValue and must hold exactly two elements.
     */
    public static ElementPair from(final Object obj) {
        if (obj instanceof ElementPair) {
            return (ElementPair) obj;
        } else {
            return obj != null ? new ElementPair(SequenceValue.getInstance(obj)) : null;
        }
    }

    private ElementPair(final SequenceValue sequence) {
        if (sequence.size() != 2) {
            int size = sequence.size();
            throw new IllegalArgumentException("Bad sequence size: " + size);
        } else {
            this.first = PairComponent.getInstance(sequence.get(0));
            this.second = PairComponent.getInstance(sequence.get(1));
        }
    }

    /**
     * Stores both components as given, without the size check that the parsing constructor
     * applies.
     */
    public ElementPair(final PairComponent first, final PairComponent second) {

        this.first = first;
        this.second = second;
    }
}
