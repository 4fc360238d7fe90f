/*
 * Wraps a three-element encoded sequence as a certificate. The constructor rejects any other size
 * and converts element 0 to the body, element 1 to the algorithm info and element 2 to the
 * signature value. parse unwraps a tagged value and then delegates to from. Most getters forward
 * to the body. toPrimitive hands back the sequence it was built from, not a rebuilt one.
 */
package unnamed;

/**
 * Signed certificate read from a three-element sequence.
 */
public class CertificateSequence
    extends EncodableObject
    implements CertificateConstants, EncodingConstants
{

    /**
     * The sequence as received; fields first, second and third are views over its elements.
     */
    EncodedSequence   sequence;

    public static CertificateSequence parse(
        TaggedValue      data,
        boolean                 isExplicit)
    {
        return from(EncodedSequence.fromTagged(data, isExplicit));
    }

    /**
     * An existing instance is returned as is, any other non-null object is converted to a sequence
     * first, and null yields null rather than an exception.
     */
    public static CertificateSequence from(
        Object  o)
    {
        if (o instanceof CertificateSequence)
        {
            return (CertificateSequence)o;
        }
        else if (o != null)
        {
            return new CertificateSequence(EncodedSequence.from(o));
        }

        return null;
    }

    CertificateBody               first;
    AlgorithmInfo                second;
    SignatureValue        third;

    public CertificateSequence(
        EncodedSequence _seq)
    {
        sequence = _seq;

        // A size of 2 or 4 is rejected here, before any element is converted.
        if (sequence.size() != 3)
        {
            throw new IllegalArgumentException("sequence wrong size for a certificate");
        }

        first = CertificateBody.from(sequence.get(0));
        second = AlgorithmInfo.from(sequence.get(1));
        third = SignatureValue.from(sequence.get(2));
    }

    @Override
    public EncodablePrimitive toPrimitive()
    {
        return sequence;
    }

    public int getFirstTag()
    {
        return first.getTag();
    }

    public CertificateBody getFirst()
    {
        return first;
    }

    public VersionField getFirstVersion()
    {
        return first.getVersion();
    }

    public KindField getFirstKind()
    {
        return first.getKind();
    }

    public ExtraField getFirstExtra()
    {
        return first.getExtra();
    }

    public AlgorithmInfo getSecond()
    {
        return second;
    }

    public SignatureValue getThird()
    {
        return third;
    }

    public DataField getFirstData()
    {
        return first.getData();
    }

    public KindField getFirstSignature()
    {
        return first.getSignature();
    }

    public ExtraField getFirstBody()
    {
        return first.getBody();
    }
}
