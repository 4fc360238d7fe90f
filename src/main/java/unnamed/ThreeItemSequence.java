/*
 * Models a fixed three-element sequence made of a LeadingComponent, a MiddleComponent and an
 * untyped Encodable. It is either read by position from an encoded sequence or built directly.
 * toPrimitive writes the three parts in the same order, 0, 1 and 2, that the parsing constructor
 * reads them.
 */
package unnamed;

public class ThreeItemSequence extends EncodableObject {
    private final LeadingComponent first;
    private final MiddleComponent second;
    private final Encodable third;

    /**
     * Returns the same instance for a ThreeItemSequence, null for null, and otherwise parses the
     * sequence form of o.
     */
    public static ThreeItemSequence from(Object o) {
        if (o instanceof ThreeItemSequence) {
            return (ThreeItemSequence) o;
        }
        if (o != null) {
            return new ThreeItemSequence(EncodedSequence.getInstance(o));
        }
        return null;
    }

    public ThreeItemSequence(LeadingComponent first, MiddleComponent second, Encodable third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    private ThreeItemSequence(EncodedSequence seq) {
        // Any size other than exactly three, including an empty sequence, is rejected before any
        // element is read.
        if (seq.size() != 3) {
            throw new IllegalArgumentException("incorrect sequence size");
        }
        this.first = LeadingComponent.getInstance(seq.getObjectAt(0));
        this.second = MiddleComponent.getInstance(seq.getObjectAt(1));
        // The third element is kept as it is, with no type conversion.
        this.third = seq.getObjectAt(2);
    }

    @Override
    public EncodedPrimitive toPrimitive() {
        // The add order must match the indices the private constructor reads, or a parsed encoding
        // would swap fields.
        EncodableVector v = new EncodableVector(3);
        v.add(this.first);
        v.add(this.second);
        v.add(this.third);
        return new SimpleSequence(v);
    }

    public MiddleComponent getSecond() {
        return this.second;
    }

    public Encodable getThird() {
        return this.third;
    }

    public LeadingComponent getFirst() {
        return this.first;
    }
}
