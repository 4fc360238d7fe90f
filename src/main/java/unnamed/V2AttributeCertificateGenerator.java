/*
 * Collects the fields of an attribute certificate info structure through setters and addAttribute,
 * and generate assembles them into one sequence and converts it. The version is fixed at 1, holder
 * and extensions are optional, and each generate call includes every attribute added so far, since
 * the list is never cleared.
 */
package unnamed;

public class V2AttributeCertificateGenerator
{
    private IntegerValue version = new IntegerValue(1L);
    private NamePart      issuer;
    private AlgorithmId               signature;
    private IntegerValue            serialNumber;

    private HolderValue              holder;
    private NamePart            attributes;
    private IssuerIdValue           issuerUniqueId;
    private ValidityPeriod               validity;
    private ExtensionsValue        extensions;
    private EncodableList attributeList = new EncodableList();

    public void setIssuer(
        NamePart issuer)
    {
        this.issuer = issuer;
    }

    public void setSignature(
        AlgorithmId signature)
    {
        this.signature = signature;
    }

    public void setSerialNumber(
        IntegerValue  serialNumber)
    {
        this.serialNumber = serialNumber;
    }

    public void setHolder(
        HolderValue holder)
    {
        this.holder = holder;
    }

    public void setIssuerUniqueId(
        IssuerIdValue issuerUniqueId)
    {
        this.issuerUniqueId = issuerUniqueId;
    }

    public void setValidity(
        ValidityPeriod validity)
    {
        this.validity = validity;
    }

    /**
     * Accepts the holder form by converting it to its primitive encoding and reading that back as
     * an ExtensionsValue.
     */
    public void setExtensions(ExtensionsHolder extensions)
    {
        this.extensions = ExtensionsValue.fromObject(extensions.toPrimitive());
    }

    public void setExtensions(ExtensionsValue extensions)
    {
        this.extensions = extensions;
    }

    public void setAttributes(NamePart  attributes)
    {
        this.attributes = attributes;
    }

    /**
     * generate the unsigned attribute certificate info structure
     */
    public AttributeCertificateInfoValue generate()
    {
        // Holder and extensions are not checked here; leaving them unset only leaves them out of
        // the output.
        if (serialNumber == null || signature == null || issuerUniqueId == null
            || issuer == null || attributes == null || validity == null
            || attributeList == null)
        {
            throw new IllegalStateException("not all mandatory fields set in V2 AttributeCertificateInfo generator");
        }

        // A capacity of 9 covers the seven mandatory entries plus the optional holder and
        // extensions.
        EncodableList  v = new EncodableList(9);

        v.add(version);
        // validity
        v.add(validity);
        // issuer unique id
        v.add(issuerUniqueId);
        // signature
        v.add(signature);
        // serialNumber
        v.add(serialNumber);
        //Issuer and attributes
        v.add(new NamePair(issuer, attributes));
        //Attribute list
        v.add(new SequenceValue(attributeList));
        //Holder
        if (holder != null)
        {
            v.add(holder);
        }
        //Extensions
        if (extensions != null)
        {
            v.add(extensions);
        }

        return AttributeCertificateInfoValue.fromObject(new SequenceValue(v));
    }

    /**
     * Attributes keep the order in which they were added in the encoded sequence.
     */
    public void addAttribute(AttributeValue  attr)
    {
        attributeList.add(attr);
    }
    /**
     * Wraps the identifier string and the single value as a set, so each call adds exactly one
     * attribute.
     */
    public void addAttribute(String oid, EncodableElement value)
    {
        attributeList.add(new AttributeValue(new ObjectIdValue(oid), new ValueSet(value)));
    }
}
