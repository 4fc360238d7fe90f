/*
 * Pairs an identifier with an octet string. Instances are built from the two values directly or by
 * decoding a two-element sequence, and they encode back into a sequence of identifier then octet
 * string. The octets can be parsed again as a nested element.
 */
package unnamed;

import java.util.Enumeration;

public class IdentifiedOctetString extends EncodableObject {
    private IdentifierElement firstValue;
    private OctetStringElement secondValue;

    /**
     * Returns the argument as is if it already has this type and null for null; anything else is
     * converted to a sequence and parsed, so a sequence of the wrong size throws.
     */
    public static IdentifiedOctetString wrap(Object obj) {
        if (obj instanceof IdentifiedOctetString) {
            return (IdentifiedOctetString)obj;
        } else if (obj != null) {
            ElementSequence seq = ElementSequence.fromObject(obj);
            return new IdentifiedOctetString(seq);
        } else {
            return null;
        }
    }

    public IdentifiedOctetString(IdentifierElement first, byte[] second_bytes) {
        this.secondValue = new OctetStringElement(second_bytes);
        this.firstValue = first;
    }

    public IdentifiedOctetString(IdentifierElement first, Encodable second_open) {
        this.secondValue = new OctetStringElement(second_open);
        this.firstValue = first;
    }

    public IdentifiedOctetString(ElementSequence seq) {
        // Exactly two elements are required, read in order: the first as the identifier, the
        // second as the octet string.
        if (seq.size() == 2) {
            Enumeration elements = seq.getElements();
            this.firstValue = IdentifierElement.fromObject(elements.nextElement());
            this.secondValue = OctetStringElement.fromObject(elements.nextElement());
        } else {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }
    }

    public PrimitiveElement createPair() {
        // Parses the stored octets with a new reader on each call and returns the element read.
        return new ElementReader(this.secondValue.getOctets()).readElement();
    }

    public OctetStringElement getSecondValue() {
        return this.secondValue;
    }

    public IdentifierElement getFirstValue() {
        return this.firstValue;
    }

    @Override
    public PrimitiveElement toPrimitive() {
        // The identifier goes before the octet string, the same order the sequence constructor
        // reads, so an encoded value decodes back to an equal pair.
        ElementVector v = new ElementVector();
        v.add(this.firstValue);
        v.add(this.secondValue);
        return new EncodedSequence(v);
    }
}
