/*
 * Holds a primary element and an optional secondary element, and converts them to and from an
 * encoded sequence. toPrimitive writes the primary first and, when present, the secondary under
 * explicit tag 0. The private sequence constructor reads them back from the same positions, so the
 * two must stay in step.
 */
package unnamed;

public class ErrorClassificationImpl extends EncodableObject {
    PrimaryElement primary;
    SecondaryElement secondary;

    @Override
    public EncodedPrimitive toPrimitive() {
        EncodableVector vector = new EncodableVector(2);
        vector.add(this.primary);
        if (this.secondary != null) {
            vector.add(new DefiniteTaggedObject(true, 0, this.secondary));
        }
        return new DefiniteSequence(vector);
    }

    public PrimaryElement getPrimary() {
        return this.primary;
    }

    public SecondaryElement getSecondary() {
        return this.secondary;
    }

    public static ErrorClassificationImpl of(TaggedEncodable tagged, boolean explicit) {
        return ErrorClassificationImpl.wrap(EncodableSequence.fromTagged(tagged, explicit));
    }

    /**
     * Returns an existing instance unchanged, parses any other non-null object as a sequence, and
     * returns null for null.
     */
    public static ErrorClassificationImpl wrap(Object obj) {
        if ((obj instanceof ErrorClassificationImpl)) {
            return (ErrorClassificationImpl)obj;
        }
        if (obj != null) {
            return new ErrorClassificationImpl(EncodableSequence.fromObject(obj));
        }
        return null;
    }

    public ErrorClassificationImpl(PrimaryElement primary, SecondaryElement secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    private ErrorClassificationImpl(EncodableSequence sequence) {
        this.primary = PrimaryElement.fromObject(sequence.getElementAt(0));
        // The second element is taken as the tagged secondary. A sequence of any other size leaves
        // secondary null.
        if (sequence.size() == 2) {
            this.secondary = SecondaryElement.fromTagged(((TaggedEncodable)sequence.getElementAt(1)), true);
        }
    }
}
