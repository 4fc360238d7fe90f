/*
 * Holds a header paired with an encodable value, and converts it to and from a two-element encoded
 * sequence.
 */
package unnamed;

public class HeaderValuePair extends EncodableObject {
    private StructureHeader header;
    private Encodable value;

    @Override
    public PrimitiveValue toPrimitive() {
        // The header goes first and the value second, the same positions that the sequence
        // constructor reads back.
        EncodableVector p = new EncodableVector(2);
        p.add(this.header);
        p.add(this.value);
        return new EncodedSequence(p);
    }

    public Encodable getValue() {
        return this.value;
    }

    public StructureHeader getHeader() {
        return this.header;
    }

    public static HeaderValuePair fromTagged(TaggedElement taggedObject, boolean explicit) {
        return getInstance(ElementSequence.fromTagged(taggedObject, explicit));
    }

    /**
     * Returns an existing instance as is and null for null; any other object is parsed as a
     * sequence.
     */
    public static HeaderValuePair getInstance(Object obj) {
        if (obj instanceof HeaderValuePair) {
            return (HeaderValuePair)obj;
        } else {
            return obj != null ? new HeaderValuePair(ElementSequence.getInstance(obj)) : null;
        }
    }

    private HeaderValuePair(ElementSequence sequence) {
        // Elements after index 1 are ignored. Only the first element is converted to a header, and
        // the second is kept as it is.
        this.header = StructureHeader.getInstance(sequence.getElementAt(0));
        this.value = sequence.getElementAt(1);
    }

    public HeaderValuePair(StructureHeader p, Encodable dp) {
        this.header = p;
        this.value = dp;
    }
}
