/*
 * Holds a version integer, an optional algorithm identifier, a configuration identifier and an
 * octet string, and converts them to and from an encoded sequence. toPrimitive writes the version,
 * then the algorithm under tag 0 when present, then config and extra. The private sequence
 * constructor reads the same layout back and finds the optional algorithm by checking whether
 * element 1 is tagged. Both public constructors fix the version at 0.
 */
package unnamed;

public class VersionedAlgorithmData
    extends EncodableObject
{
    private IntegerValue root;
    private AlgorithmId algorithm;
    private AlgorithmId config;
    private OctetStringValue extra;

    @Override
    public PrimitiveObject toPrimitive()
    {
        EncodableVector v = new EncodableVector(4);

        v.add(root);
        if (algorithm!= null)
        {
            // Tag 0 lets the parser tell the optional algorithm apart from config; the constructor
            // below reads it back with fromTagged(..., false).
            v.add(new TaggedElement(false, 0, algorithm));
        }
        v.add(config);

        v.add(extra);

        return new EncodedSequence(v);
    }

    public IntegerValue getRoot()
    {
        return root;
    }

    public AlgorithmId getConfig()
    {
        return config;
    }

    public AlgorithmId getAlgorithm()
    {
        return algorithm;
    }

    public OctetStringValue getExtra()
    {
        return extra;
    }

    public static VersionedAlgorithmData fromTagged(TaggedObject obj, boolean explicit)
    {
        return getInstance(SequenceObject.fromTagged(obj, explicit));
    }

    /**
     * Returns an existing instance unchanged, parses any other non-null object as a sequence, and
     * maps null to null.
     */
    public static VersionedAlgorithmData getInstance(Object obj)
    {
        if (obj instanceof VersionedAlgorithmData)
        {
            return (VersionedAlgorithmData)obj;
        }

        if (obj != null)
        {
            return new VersionedAlgorithmData(SequenceObject.getInstance(obj));
        }

        return null;
    }


    public VersionedAlgorithmData(AlgorithmId algorithm, AlgorithmId config, OctetStringValue extra)
    {
        this.root = new IntegerValue(0L);
        this.algorithm = algorithm;
        this.config = config;
        this.extra = extra;
    }

    /**
     * algorithm stays null, so toPrimitive encodes only three elements.
     */
    public VersionedAlgorithmData(AlgorithmId config, OctetStringValue extra)
    {
        this.root = new IntegerValue(0L);
        this.config = config;
        this.extra = extra;
    }

    private VersionedAlgorithmData(SequenceObject seq)
    {
        this.root = (IntegerValue)seq.getElement(0);
        Encodable asn1Encodable;

        // the optional tagged algorithm comes right after the version
        if (seq.getElement(1) instanceof TaggedObject)
        {
            algorithm = AlgorithmId.fromTagged((TaggedObject)seq.getElement(1), false);
            config = AlgorithmId.getInstance(seq.getElement(2));
            asn1Encodable = seq.getElement(3);
        }
        else
        {
            config = AlgorithmId.getInstance(seq.getElement(1));
            asn1Encodable = seq.getElement(2);
        }

        // The element after config must be an octet string, otherwise this cast throws
        // ClassCastException.
        extra = (OctetStringValue)asn1Encodable;
    }

}
