/*
 * Models an ASN.1 sequence of an object identifier, an algorithm identifier and optional extra
 * information under an implicit [0] tag. It can be parsed from an encoded sequence or built from
 * parts, and toAsn1Object writes the same layout back.
 */
package unnamed;

/**
 * Sequence of an object identifier, an algorithm identifier and optional
 * implicitly tagged [0] extra information.
 */
public class SequenceEntry
    extends Asn1Object
{

    private ObjectIdentifier         method;
    private AlgorithmIdentifier          location;
    private ExtraInfo extra;

    /**
     * Returns the same object if it is already a SequenceEntry and parses any other non-null
     * object as a sequence. Null gives null.
     */
    public static SequenceEntry getInstance(
        Object obj)
    {
        if (obj instanceof SequenceEntry)
        {
            return (SequenceEntry)obj;
        }
        else if (obj != null)
        {
            return new SequenceEntry(Asn1Sequence.getInstance(obj));
        }

        return null;
    }

    private SequenceEntry(Asn1Sequence seq)
    {
        // Fewer than two elements is rejected. Any element after the third is ignored.
        if (seq.size() < 2)
        {
            throw new IllegalArgumentException("Truncated Sequence Found");
        }

        // The cast throws ClassCastException if the first element is not an object identifier.
        this.method = (ObjectIdentifier)seq.getObjectAt(0);
        this.location = AlgorithmIdentifier.getInstance(seq.getObjectAt(1));

        if (seq.size() > 2)
        {
            // false means implicit tagging, which matches how toAsn1Object writes the [0] element.
            this.extra = ExtraInfo.getInstance(
                (TaggedObject)seq.getObjectAt(2), false);
        }
    }

    public SequenceEntry(ObjectIdentifier method, AlgorithmIdentifier location, ExtraInfo extra)
    {
        this.method = method;
        this.location = location;
        this.extra = extra;
    }

    @Override
    public Asn1Primitive toAsn1Object()
    {
        EncodableVector v = new EncodableVector(3);

        v.add(method);
        v.add(location);

        // The tagged element is written only when extra is set, so an entry without it encodes as
        // a two-element sequence.
        if (extra != null)
        {
            v.add(new DerTaggedObject(false, 0, extra));
        }

        return new DerSequence(v);
    }

    public ExtraInfo getExtra()
    {
        return extra;
    }

    public ObjectIdentifier getMethod()
    {
        return method;
    }

    public AlgorithmIdentifier getLocation()
    {
        return location;
    }
}
