/*
 * A choice between a point name and issuer names, encoded with explicit context tag 0 or tag 1.
 * Instances come either from the public constructor, which requires exactly one side to be set, or
 * from fromObject, which returns an existing instance unchanged, decodes any other object as a
 * tagged value and maps null to null.
 */
package unnamed;

public class DpnOrIssuer extends EncodableObject implements ChoiceType {
    private final PointName dpn;
    private final IssuerNames issuer;

    @Override
    public PrimitiveValue toPrimitive() {
        // The constructors leave exactly one field non-null, so a null dpn means issuer is set.
        if (dpn != null) {
            return new TaggedPrimitive(true, 0, dpn);
        }
        return new TaggedPrimitive(true, 1, issuer);
    }

    public IssuerNames getIssuer() {
        return issuer;
    }

    public PointName getDpn() {
        return dpn;
    }

    public static DpnOrIssuer fromObject(Object object) {
        if (object instanceof DpnOrIssuer) {
            return (DpnOrIssuer) object;
        }
        if (object != null) {
            return new DpnOrIssuer(TaggedValue.getInstance(object));
        }
        return null;
    }

    public DpnOrIssuer(PointName dpn, IssuerNames issuer) {
        if ((dpn == null) == (issuer == null)) {
            throw new IllegalArgumentException("either dpn or issuer must be set");
        }
        this.dpn = dpn;
        this.issuer = issuer;
    }

    private DpnOrIssuer(TaggedValue asn1TaggedObject) {
        if (asn1TaggedObject.hasTag(0)) {
            this.dpn = PointName.getInstance(asn1TaggedObject, true);
            this.issuer = null;
        } else if (asn1TaggedObject.hasTag(1)) {
            this.dpn = null;
            this.issuer = IssuerNames.getInstance(asn1TaggedObject, true);
        } else {
            // Any tag other than 0 or 1 is rejected, and the tag's description goes into the
            // message.
            String percentDownloaded = TagNames.describe(asn1TaggedObject);
            throw new IllegalArgumentException("unknown tag " + percentDownloaded);
        }
    }
}
