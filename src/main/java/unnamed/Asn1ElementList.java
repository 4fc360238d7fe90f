/*
 * Wraps an ASN.1 sequence of encodable elements, built from an array or by parsing an object
 * through getInstance. Parsing needs an outer sequence holding exactly one inner sequence, which
 * becomes the stored element list. toArray converts each stored element through
 * Asn1Encodable.getInstance.
 */
package unnamed;

import java.util.Enumeration;

public class Asn1ElementList extends Asn1Object {
    private Asn1Sequence elements;

    @Override
    public Asn1Primitive toASN1Primitive() {
        return new DerSequence(elements);
    }

    public Asn1Encodable[] toArray() {
        int size = elements.size();
        Asn1Encodable[] callbacks = new Asn1Encodable[size];
        for (int i = 0; i < size; i++) {
            callbacks[i] = Asn1Encodable.getInstance(elements.getObjectAt(i));
        }
        return callbacks;
    }

    public static Asn1ElementList getInstance(Object o) {
        // Returns an existing instance unchanged and maps null to null; anything else is parsed as
        // a sequence.
        if (o instanceof Asn1ElementList) {
            return (Asn1ElementList) o;
        }
        if (o != null) {
            return new Asn1ElementList(Asn1Sequence.getInstance(o));
        }
        return null;
    }

    public Asn1ElementList(Asn1Encodable[] callbacks) {
        elements = new DerSequence(callbacks);
    }

    private Asn1ElementList(Asn1Sequence sequence) {
        // A size other than one is rejected, for example an empty outer sequence. The cast below
        // throws ClassCastException if the lone element is not itself a sequence.
        if (sequence.size() != 1) {
            int size = sequence.size();
            throw new IllegalArgumentException("Bad sequence size: " + size);
        }
        elements = (Asn1Sequence) sequence.getObjectAt(0);
        // Validates that every element of the inner sequence can be converted.
        Enumeration objects = elements.getObjects();
        while (objects.hasMoreElements()) {
            Asn1Encodable.getInstance(objects.nextElement());
        }
    }
}
