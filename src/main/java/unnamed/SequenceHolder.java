package unnamed;

/**
 * Six required fields, preceded by an optional version and followed by an optional unique id and
 * extensions. Parsing and encoding keep that order.
 */
public class SequenceHolder extends EncodableObject {

    private IntegerObject version;
    private OwnerInfo owner;
    private IssuerInfo issuer;
    private AlgorithmId algorithm;
    private IntegerObject serialNumber;
    private ValidityPeriod validityPeriod;
    private SequenceObject attributes;

    private BitStringObject uniqueId;
    private ExtensionsObject extensions;

    @Override
    public PrimitiveObject toPrimitive() {
        // Capacity 9 is the largest possible element count.
        EncodableVector vector = new EncodableVector(9);
        // a version of zero is the default and is left out
        if (!version.hasValue(0)) {
            vector.add(version);
        }
        vector.add(owner);
        vector.add(issuer);
        vector.add(algorithm);
        vector.add(serialNumber);
        vector.add(validityPeriod);
        vector.add(attributes);

        // Optional trailing fields are written only when present, after all required ones.
        if (uniqueId != null) {
            vector.add(uniqueId);
        }

        if (extensions != null) {
            vector.add(extensions);
        }

        return new DefiniteSequence(vector);
    }

    public IntegerObject getVersion() {
        return version;
    }

    public AlgorithmId getAlgorithm() {
        return algorithm;
    }

    public IntegerObject getSerialNumber() {
        return serialNumber;
    }

    public BitStringObject getUniqueId() {
        return uniqueId;
    }

    public IssuerInfo getIssuer() {
        return issuer;
    }

    public OwnerInfo getOwner() {
        return owner;
    }

    public ExtensionsObject getExtensions() {
        return extensions;
    }

    public SequenceObject getAttributes() {
        return attributes;
    }

    public ValidityPeriod getValidityPeriod() {
        return validityPeriod;
    }

    /**
     * Return an instance read from the sequence in a tagged object.
     *
     * @param obj      the tagged object holding the sequence.
     * @param explicit true if the object is explicitly tagged, false otherwise.
     * @return the instance built from the contained sequence.
     */
    public static SequenceHolder getInstance(TaggedObject obj, boolean explicit)
    {
        return getInstance(SequenceObject.getInstance(obj, explicit));
    }

    /**
     * Return an instance from the given object.
     * <p>
     * Accepted inputs:
     * <ul>
     * <li> null &rarr; null
     * <li> {@link SequenceHolder} object
     * <li> any object that converts to a {@link SequenceObject}
     * </ul>
     *
     * @param obj the object we want converted.
     * @return an instance, or null.
     * @throws IllegalArgumentException if the sequence has fewer than 6 or more than 9 elements.
     */
    public static SequenceHolder getInstance(Object obj)
    {
        if (obj instanceof SequenceHolder)
        {
            return (SequenceHolder)obj;
        }
        if (obj != null)
        {
            return new SequenceHolder(SequenceObject.getInstance(obj));
        }

        return null;
    }

    private SequenceHolder(SequenceObject values)
    {
        // Six required elements plus up to three optional ones. Any size outside 6 to 9 is
        // rejected before a field is read.
        if (values.size() < 6 || values.size() > 9)
        {
            throw new IllegalArgumentException("Bad sequence size: " + values.size());
        }

        int index = 0;

        // the leading version is optional and defaults to zero
        if (values.elementAt(index) instanceof IntegerObject)
        {
            version = IntegerObject.getInstance(values.elementAt(index++));
        }
        else
        {
            version = new IntegerObject(0L);
        }
        // Fields are positional, so with no version the owner is the first element.
        owner = OwnerInfo.getInstance(values.elementAt(index++));
        issuer = IssuerInfo.getInstance(values.elementAt(index++));
        algorithm = AlgorithmId.getInstance(values.elementAt(index++));
        serialNumber = IntegerObject.getInstance(values.elementAt(index++));
        validityPeriod = ValidityPeriod.getInstance(values.elementAt(index++));
        attributes = SequenceObject.getInstance(values.elementAt(index++));

        // Trailing elements are matched by type, not position. Other types are skipped, and a
        // later element of the same type replaces an earlier one.
        for (int i = index; i < values.size(); i++)
        {
            EncodableElement o = values.elementAt(i);

            if (o instanceof BitStringObject)
            {
                uniqueId = BitStringObject.getInstance(values.elementAt(i));
            }
            else if (o instanceof SequenceObject || o instanceof ExtensionsObject)
            {
                extensions = ExtensionsObject.getInstance(values.elementAt(i));
            }
        }
    }
}
