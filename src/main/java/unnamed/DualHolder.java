/*
 * Holds a required first value and an optional second one, encoding them as a one- or two-element
 * sequence and parsing them back.
 */
package unnamed;

public class DualHolder
        extends EncodableObject {
    private PrimaryValue first;
    private SecondaryValue second;


    @Override
    public PrimitiveObject toPrimitive() {
        EncodableVector v = new EncodableVector(2);

        v.add(this.first);

        if (this.second != null) {
            v.add(this.second);
        }

        return new EncodedSequence(v);
    }

    public static DualHolder from(final Object obj) {
        if (obj instanceof DualHolder) {
            return (DualHolder) obj;
        }

        if (obj != null) {
            return new DualHolder(SequenceObject.fromObject(obj));
        }

        return null;
    }

    public DualHolder(PrimaryValue first) {

        this.first = first;
    }

    private DualHolder(final SequenceObject seq) {

        this.first = PrimaryValue.fromObject(seq.getElement(0));
        // The second value is read only when the sequence has exactly two elements; longer
        // sequences leave it null.
        if (seq.size() == 2) {
            this.second = SecondaryValue.fromObject(seq.getElement(1));
        }
    }

    public PrimaryValue getFirst() {
        return this.first;
    }

    public SecondaryValue getSecond() {
        return this.second;
    }

    /**
     * Returns the same field as getSecond, null when no second value was present.
     */
    public SecondaryValue getSecondOrNull() {
        return this.second;
    }
}
