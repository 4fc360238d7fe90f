/*
 * Models a two-part encoded structure, an element followed by a value carried under explicit tag
 * 0, and converts between that form and a sequence.
 */
package unnamed;

public class IndexedPair extends EncodableObject {
    private final EncodedElement first;
    private final EncodedValue second;

    @Override
    public EncodedPrimitive toPrimitive() {
        EncodableList vector = new EncodableList(2);
        vector.add(this.first);
        // The second part is written as an explicit tagged entry with tag 0, which the parsing
        // constructor unwraps again.
        vector.add(new TaggedEntry(true, 0, this.second));
        return new SequenceEntry(vector);
    }

    public EncodedValue getSecond() {
        return this.second;
    }

    public EncodedElement getFirst() {
        return this.first;
    }

    public static IndexedPair from(Object obj) {
        if (obj instanceof IndexedPair) {
            return (IndexedPair) obj;
        }
        // Any other non-null input must be convertible to a sequence; null yields null.
        if (obj != null) {
            return new IndexedPair(EncodedSequence.getInstance(obj));
        }
        return null;
    }

    /**
     * Expects at least two entries: index 0 as the element and index 1 as a tagged object.
     */
    private IndexedPair(EncodedSequence cuts) {
        this.first = EncodedElement.getInstance(cuts.getObjectAt(0));
        this.second = TaggedObject.getInstance(cuts.getObjectAt(1)).getObject();
    }

    public IndexedPair(EncodedElement listener, EncodedValue keyframeOscillator) {
        this.first = listener;
        this.second = keyframeOscillator;
    }
}
