/*
 * Holds an ASN.1 record made of a head plus context-tagged fields: [0] optional and [2] required.
 * from returns an existing instance as is, parses anything else that is non-null as a sequence,
 * and maps null to null. toAsn1Primitive writes the head, then [0] only when it is set, then [2].
 */
package unnamed;

import java.util.Enumeration;

/**
 * A sequence of a head element, an optional field tagged [0] and a field
 * tagged [2].
 */
public class TaggedRecord extends Asn1Object {

    private RecordHead head;
    private FieldValue optionalField;
    private FieldValue requiredField;

    public static TaggedRecord from(Object obj) {
        if (obj instanceof TaggedRecord) {
            return (TaggedRecord) obj;
        }
        if (obj != null) {
            return new TaggedRecord(Asn1Sequence.getInstance(obj));
        }
        return null;
    }

    public TaggedRecord(RecordHead head, FieldValue optionalField,
                        FieldValue requiredField) {
        this.head = head;
        this.optionalField = optionalField;
        this.requiredField = requiredField;
    }

    /**
     * The first element must be the head. Each later element is cast to a tagged object, tags
     * other than 0 and 2 are skipped, and a repeated tag keeps the last value.
     */
    private TaggedRecord(Asn1Sequence seq) {
       Enumeration e = seq.getObjects();
       head = RecordHead
       .getInstance(e.nextElement());
 
       while (e.hasMoreElements()) {
           Asn1TaggedObject o = (Asn1TaggedObject) e.nextElement();
 
           if (o.hasContextTag(0)) {
               optionalField = (FieldValue) o.getBaseObject();
           } else if (o.hasContextTag(2)) {
               requiredField = (FieldValue) o.getBaseObject();
           }
       }
    }
 
    public RecordHead getHead() {
        return head;
    }

    public FieldValue getOptionalField() {
        return optionalField;
    }

    public FieldValue getRequiredField() {
        return requiredField;
    }

    @Override
    public Asn1Primitive toAsn1Primitive() {
        Asn1EncodableVector v = new Asn1EncodableVector(3);

        v.add(head);

        if (optionalField != null)
        {
            v.add(new DerTaggedObject(0, optionalField));
        }
        v.add(new DerTaggedObject(2, requiredField));
        return new DerSequence(v);
    }
}
