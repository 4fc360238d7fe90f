/*
 * Holds a required certificate with optional key attributes and extra info, and maps them to and
 * from a sequence. Encoding writes the certificate first, then the attributes under tag 0 and the
 * extra info under tag 1, each only when present. The sequence constructor reads them back by
 * position and tag.
 */
package unnamed;

public class CertificateHolder
    extends EncodableObject
{
    private final CertificateValue certificate;
    private KeyAttributes attributes;
    private ExtraInfo extra;

    public static CertificateHolder getInstance(
        Object  obj)
    {
        // Returns an existing holder as is, parses any other non-null input as a sequence, and
        // returns null for null.
        if (obj instanceof CertificateHolder)
        {
            return (CertificateHolder)obj;
        }
        else if (obj != null)
        {
            return new CertificateHolder(EncodableSequence.getInstance(obj));
        }

        return null;
    }

    public CertificateHolder(CertificateValue cert, DrmUtil  attrCert, ExtraInfo extra)
    {
        if (cert == null)
        {
            throw new IllegalArgumentException("'certOrEncCert' cannot be null");
        }

        this.certificate = cert;
        // A null attrCert leaves attributes unset; otherwise the value is wrapped in
        // KeyAttributes.
        this.attributes = (attrCert == null) ? null : new KeyAttributes(attrCert);
        this.extra = extra;
    }

    public CertificateHolder(CertificateValue cert, KeyAttributes attrCert, ExtraInfo extra)
    {
        if (cert == null)
        {
            throw new IllegalArgumentException("'certOrEncCert' cannot be null");
        }

        this.certificate = cert;
        this.attributes = attrCert;
        this.extra = extra;
    }

    public CertificateHolder(CertificateValue cert)
    {
        this(cert, (KeyAttributes) null, (ExtraInfo) null);
    }

    private CertificateHolder(EncodableSequence seq)
    {
        this.certificate = CertificateValue.getInstance(seq.getObjectAt(0));

        if (seq.size() >= 2)
        {
            EncodableObject obj;

            // With two elements the tag decides: tag 0 fills attributes and returns, and any other
            // tag falls through to extra. For example, a holder built with only extra info encodes
            // as two elements with tag 1, and parsing that sequence lands in extra.
            if (seq.size() == 2)
            {
                TaggedObject tObj = TaggedObject.getInstance(seq.getObjectAt(1), 128);
                int tag = tObj.getTagNo();

                obj = tObj.getBaseObject();
                if (tag == 0)
                {
                    this.attributes = KeyAttributes.getInstance(obj);
                    return;
                }
            }
            else
            {
                // With three or more elements, the second is read as attributes and the third as
                // extra, without checking their tags; later elements are ignored.
                this.attributes = KeyAttributes.getInstance(TaggedObject.getInstance(seq.getObjectAt(1), 128).getBaseObject());
                obj = TaggedObject.getInstance(seq.getObjectAt(2), 128).getBaseObject();
            }

            this.extra = ExtraInfo.getInstance(obj);
        }
    }

    @Override
    public ErrorConstants toPrimitiveValue()
    {
        EncodableVector v = new EncodableVector(3);

        v.add(certificate);

        if (attributes != null)
        {
            v.add(new TaggedEntry(true, 0, attributes));
        }

        if (extra != null)
        {
            v.add(new TaggedEntry(true, 1, extra));
        }

        return new EncodedSequence(v);
    }

    public ExtraInfo getExtra()
    {
        return extra;
    }

    public KeyAttributes getAttributes()
    {
        return attributes;
    }

    public CertificateValue getCertificate()
    {
        return certificate;
    }
}
