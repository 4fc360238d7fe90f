/*
 * Pairs an object identifier with an optional nested sequence and encodes them as a one- or
 * two-element ASN.1 sequence; getInstance decodes that same shape back.
 */
package unnamed;

public class OidAndSequence
    extends Asn1Encodable
{
    private final Asn1ObjectIdentifier oid;
    private final Asn1Sequence sequence;

    @Override
    public Asn1Primitive toAsn1Primitive()
    {
        Asn1EncodableVector v = new Asn1EncodableVector(2);
        v.add(oid);
        // A null sequence is left out, giving a one-element encoding that the private constructor
        // reads back with a null sequence.
        if (sequence != null)
        {
            v.add(sequence);
        }
        return new DerSequence(v);
    }

    public Asn1Sequence getSequence() {
        return this.sequence;
    }

    public Asn1ObjectIdentifier getOid() { return this.oid; }

    public static OidAndSequence getInstance(Object obj)
    {
        if (obj instanceof OidAndSequence)
        {
            return (OidAndSequence)obj;
        }
        if (obj != null)
        {
            return new OidAndSequence(Asn1Sequence.getInstance(obj));
        }

        return null;
    }

    public OidAndSequence(Asn1ObjectIdentifier oid, Asn1Sequence sequence)
    {
        this.oid = oid;
        this.sequence = sequence;
    }

    private OidAndSequence(Asn1Sequence seq)
    {
        // Any other size, such as 0 or 3, is rejected before any element is read.
        if (seq.size() != 1 && seq.size() != 2)
        {
            throw new IllegalArgumentException("expected sequence size of 1 or 2");
        }

        this.oid = Asn1ObjectIdentifier.getInstance(seq.getObjectAt(0));

        this.sequence = seq.size() > 1 ? Asn1Sequence.getInstance(seq.getObjectAt(1)) : null;
    }
}
