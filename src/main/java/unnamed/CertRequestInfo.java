/*
 * Holds a four-part encodable structure: an integer that defaults to 0, a subject name, a key info
 * and an optional attribute set. The public constructors take the parts directly, while from()
 * parses an encoded sequence; both paths run validate on the attributes and reject a missing
 * subject or key info. toPrimitive writes the parts out in the same order, wrapping the attributes
 * under tag 0 only when they are present.
 */
package unnamed;

import java.util.Enumeration;

public class CertRequestInfo extends EncodableObject
{
    IntegerValue                 first = new IntegerValue(0L);
    SubjectName         second;
    KeyInfo third;
    EncodableSet                   fourth = null;

    /**
     * Returns an existing instance unchanged, parses any other non-null object as a sequence, and
     * maps null to null.
     */
    public static CertRequestInfo from(Object obj)
    {
        if (obj instanceof CertRequestInfo)
        {
            return (CertRequestInfo)obj;
        }
        else if (obj != null)
        {
            return new CertRequestInfo(SequenceObject.from(obj));
        }

        return null;
    }

    /**
     * A null set passes; otherwise every attribute whose type matches the challenge-password
     * identifier must carry exactly one value, so zero values or two values both throw.
     */
    private static void validate(EncodableSet attributes)
    {
        if (attributes == null)
        {
            return;
        }

        Enumeration e = attributes.getObjects();
        while (e.hasMoreElements())
        {
            RequestAttribute    attr = RequestAttribute.from(e.nextElement());
            if (attr.getType().matches(AttributeIdentifiers.CHALLENGE_PASSWORD))
            {
                if (attr.getValues().size() != 1)
                {
                    throw new IllegalArgumentException("challengePassword attribute must have one value");
                }
            }
        }
    }


    public CertRequestInfo(
            NameSource    subjectPublicKeyInfo,
            KeyInfo signatureAlgorithm,
            EncodableSet      attributes)
    {
        // Converts the name source through its primitive form so that the main constructor
        // receives a SubjectName.
        this(SubjectName.from(subjectPublicKeyInfo.toPrimitive()), signatureAlgorithm, attributes);
    }

    public CertRequestInfo(
            SubjectName       subjectPublicKeyInfo,
            KeyInfo signatureAlgorithm,
            EncodableSet      attributes)
    {
        if (subjectPublicKeyInfo == null || signatureAlgorithm == null)
        {
            throw new IllegalArgumentException("Not all mandatory fields set in CertificationRequestInfo generator.");
        }

        validate(attributes);

        this.second = subjectPublicKeyInfo;
        this.third = signatureAlgorithm;
        this.fourth = attributes;
    }


    /**
     * Reads elements by position; a fourth element, if present, must be a tagged object, and
     * anything past the fourth is ignored.
     */
    private CertRequestInfo(SequenceObject seq)
    {
        this.first = (IntegerValue)seq.getObjectAt(0);
        this.second = SubjectName.from(seq.getObjectAt(1));
        this.third = KeyInfo.from(seq.getObjectAt(2));

        if (seq.size() > 3)
        {
            this.fourth = EncodableSet.from((TaggedObject)seq.getObjectAt(3), false);
        }

        validate(fourth);

        // first is checked here because the field default has been replaced by whatever the input
        // held at position 0.
        if (second == null || first == null || third == null)
        {
            throw new IllegalArgumentException("Not all mandatory fields set in CertificationRequestInfo generator.");
        }
    }

    @Override
    public EncodedPrimitive toPrimitive()
    {
        EncodableVector    v = new EncodableVector(4);

        v.add(first);
        v.add(second);
        v.add(third);

        if (fourth != null)
        {
            // Uses the same false flag that the parsing constructor passes to EncodableSet.from,
            // so an encoded value reads back into the same parts.
            v.add(new EncodedTaggedObject(false, 0, fourth));
        }

        return new EncodedSequence(v);
    }

    public IntegerValue getFirst() {
        return first;
    }

    public KeyInfo getThird() {
        return third;
    }

    public SubjectName getSecond() {
        return second;
    }

    public EncodableSet getFourth() {
        return fourth;
    }
}
