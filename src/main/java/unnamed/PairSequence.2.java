/*
 * Holds an ordered pair of encoded values and converts it to a two-element DER SEQUENCE.
 * getInstance builds a pair from any object that SequenceObject can interpret, checking that it
 * has exactly two elements.
 */
package unnamed;

public class PairSequence
        extends EncodableObject {
    private final EncodedValue first;
    private final EncodedValue second;

    @Override
    public PrimitiveObject toPrimitive() {
        EncodableVector v = new EncodableVector(2);
        v.add(first);
        v.add(second);
        return new DerSequenceObject(v);
    }

    public EncodedValue getFirst() {
        return first;
    }

    public EncodedValue getSecond() {
        return second;
    }

    /**
     * Returns the same object when it is already a pair, and null for null input.
     */
    public static PairSequence getInstance(Object o) {
        if (o instanceof PairSequence) {
            return (PairSequence) o;
        }
        if (o != null) {
            return new PairSequence(SequenceObject.getInstance(o));
        }
        return null;
    }

    public PairSequence(EncodedValue first, EncodedValue second) {
        this.first = first;
        this.second = second;
    }

    private PairSequence(SequenceObject seq) {
        // A sequence with fewer or more than two elements is rejected.
        if (seq.size() != 2) {
            throw new IllegalArgumentException("ASN.1 SEQUENCE should be of length 2");
        }
        this.first = EncodedValue.getInstance(seq.getObjectAt(0));
        this.second = EncodedValue.getInstance(seq.getObjectAt(1));
    }
}
