/*
 * Wraps an already-parsed three-element sequence as a certificate: the constructor rejects any
 * other size, then reads element 0 as the body, 1 as the algorithm id and 2 as the signature. Most
 * getters delegate to the body. getInstance returns an existing instance as is, returns null for
 * null, and otherwise converts its argument through SequenceValue.getInstance; the tagged overload
 * unwraps the tag first.
 */
package unnamed;

public class CertificateHolder
    extends EncodableStructure
{
    SequenceValue sequence;
    CertificateBody tbsCertificate;
    AlgorithmId       algorithmId;
    SignatureValue  signature;

    /**
     * Returns the sequence this object was parsed from, so encoding gives back the input structure
     * rather than rebuilding it from the fields.
     */
    @Override
    public PrimitiveValue toPrimitive()
    {
        return sequence;
    }

    public int getVersion()
    {
        return tbsCertificate.getVersion();
    }

    public NumberValue getSerialNumber()
    {
        return tbsCertificate.getSerialNumber();
    }

    public CertificateBody getTbsCertificate()
    {
        return tbsCertificate;
    }

    public IssuerInfo getIssuer()
    {
        return tbsCertificate.getIssuer();
    }

    public CertificateEntry getValidity()
    {
        return tbsCertificate.getValidity();
    }

    public SubjectInfo getSubject()
    {
        return tbsCertificate.getSubject();
    }

    public AlgorithmId getAlgorithmId()
    {
        return algorithmId;
    }

    public SignatureValue getSignature()
    {
        return signature;
    }

    public NumberValue getPublicKey()
    {
        return tbsCertificate.getPublicKey();
    }

    public CertificateEntry getExtensions()
    {
        return tbsCertificate.getExtensions();
    }

    public SubjectInfo getIssuerUniqueId()
    {
        return tbsCertificate.getIssuerUniqueId();
    }

    public static CertificateHolder getInstance(TaggedValue obj, boolean explicit)
    {
        return getInstance(SequenceValue.fromTagged(obj, explicit));
    }

    public static CertificateHolder getInstance(Object obj)
    {
        if (obj instanceof CertificateHolder)
        {
            return (CertificateHolder)obj;
        }
        else if (obj != null)
        {
            return new CertificateHolder(SequenceValue.getInstance(obj));
        }

        return null;
    }

    private CertificateHolder(SequenceValue seq)
    {
        this.sequence = seq;

        // The sequence is stored before this check, but a wrong size still throws, so no instance
        // escapes. For example, a two-element sequence fails here before any element is parsed.
        if (seq.size() != 3)
        {
            throw new IllegalArgumentException("sequence wrong size for a certificate");
        }

        // Element order is fixed: body, then algorithm, then signature; each getInstance call
        // parses its element or throws.
        this.tbsCertificate = CertificateBody.getInstance(seq.getElementAt(0));
        this.algorithmId = AlgorithmId.getInstance(seq.getElementAt(1));
        this.signature = SignatureValue.getInstance(seq.getElementAt(2));
    }
}
