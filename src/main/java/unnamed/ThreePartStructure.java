/*
 * Holds three encodable parts and converts them to and from a three-element sequence. toPrimitive
 * writes first, second and third in that order, and the sequence constructor reads elements 0, 1
 * and 2 back into the same fields. of returns an existing instance as it is, parses any other
 * non-null object as a sequence, and maps null to null.
 */
package unnamed;

public class ThreePartStructure extends EncodableObject {
    protected
    IdentifierPart first;

    protected
    ParametersPart second;

    protected
    ExtensionsPart third;

    @Override
    public PrimitiveValue toPrimitive() {
        // The list is sized for exactly the three parts, and their order must match the indices
        // the sequence constructor reads.
        EncodableList v = new EncodableList(3);
        v.add(this.first);
        v.add(this.second);
        v.add(this.third);
        return new ListBackedSequence(v);
    }

    public
    ParametersPart getSecond() {
        return this.second;
    }

    public
    ExtensionsPart getThird() {
        return this.third;
    }

    public
    IdentifierPart getFirst() {
        return this.first;
    }

    public static ThreePartStructure of(
            Object obj) {
        if (obj instanceof ThreePartStructure) {
            return (ThreePartStructure) obj;
        }
        if (obj != null) {
            return new ThreePartStructure(
                    EncodedSequence.toSequence
                            (obj));
        }
        return null;
    }

    public ThreePartStructure(
            IdentifierPart objectId,
            ParametersPart parameters,
            ExtensionsPart
                    extensions) {
        this.first = objectId;
        this.second = parameters;
        this.third = extensions;
    }

    public ThreePartStructure(EncodedSequence seq) {
        this.first = null;
        this.second = null;
        this.third = null;

        this.first = IdentifierPart
                .toIdentifierPart(seq.getElement(0));
        this.second = ParametersPart
                .toParametersPart(seq.getElement(1));
        // Element 2 is cast directly rather than converted, so it must already be an
        // EncodedExtensionsPart or a ClassCastException follows.
        this.third = (EncodedExtensionsPart)
                (seq.getElement(2));
    }

    /**
     * Leaves all three parts null for subclasses to fill in.
     */
    protected ThreePartStructure() {
        this.first = null;
        this.second = null;
        this.third = null;
    }
}
