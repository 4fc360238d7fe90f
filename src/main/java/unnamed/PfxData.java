/*
 * Models a PFX structure as an ASN.1 sequence of a version, content info and optional MAC data.
 * getInstance returns an existing instance unchanged, parses any other non-null object through
 * PfxPdu, and returns null for null. The parsing constructor and toASN1Primitive use the same
 * element order.
 */
package unnamed;

public class PfxData
    extends Asn1Object
    implements Asn1Encodable
{
    private ContentInfo contentInfo;
    private MacData macData = null;


    public static PfxData getInstance(
        Object  obj)
    {
        if (obj instanceof PfxData)
        {
            return (PfxData)obj;
        }
        else if (obj != null)
        {
            return new PfxData(PfxPdu.getInstance(obj));
        }

        return null;
    }

    private PfxData(
        PfxPdu pdu)
    {
        // Only version 3 is accepted; any other value rejects the whole PDU before fields are
        // read.
        if (!Asn1Integer.getInstance(pdu.getObjectAt(0)).hasValue(3))
        {
            throw new IllegalArgumentException("wrong version for PFX PDU");
        }

        contentInfo = ContentInfo.getInstance(pdu.getObjectAt(1));

        // MAC data is read only when a third element exists, so a two-element PDU leaves macData
        // null.
        if (pdu.size() == 3)
        {
            macData = MacData.getInstance(pdu.getObjectAt(2));
        }
    }

    public PfxData(
        ContentInfo  contentInfo,
        MacData   macData)
    {
        this.contentInfo = contentInfo;
        this.macData = macData;
    }

    public ContentInfo getContentInfo()
    {
        return contentInfo;
    }

    public MacData getMacData()
    {
        return macData;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        Asn1Vector    v = new Asn1Vector(3);

        v.add(new Asn1Integer(3L));
        v.add(contentInfo);

        if (macData != null)
        {
            v.add(macData);
        }

        return new Asn1Sequence(v);
    }
}
