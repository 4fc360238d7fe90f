/*
 * Builds a DVCS response from a CMS ContentInfo, or from a signed message whose encapsulated
 * content is unwrapped first. It checks the content type and parses the response data once in the
 * constructor, and getContent returns that parsed object.
 */
package unnamed;

import org.bouncycastle.dvcs.DVCSConstructionException;

public class DvcsResponse
    extends DvcsMessage
{
    /**
     * Set only by the constructor; it stays unassigned if construction throws.
     */
    private DvcsResponseData parsed;

    @Override
    public Asn1Object getContent()
    {
        return parsed;
    }

    public DvcsResponse(SignedMessage contentInfo)
        throws DVCSConstructionException
    {
        // Takes the signed data's encapsulated ContentInfo and hands it to the other constructor,
        // which runs the checks.
        this(SignedDataStructure.getInstance(contentInfo.toStructure().getContent()).getEncapsulatedContentInfo());
    }

    public DvcsResponse(ContentInfoStructure contentInfo)
        throws DVCSConstructionException
    {
        super(contentInfo);

        // Any content type other than response data is rejected before parsing is attempted.
        if (!DvcsObjectIdentifiers.RESPONSE_DATA.matches(contentInfo.getContentType()))
        {
            throw new DVCSConstructionException("ContentInfo not a DVCS Response");
        }

        try
        {
            // The content is either the sequence itself or wrapped in an octet string.
            this.parsed = contentInfo.getContent().toPrimitive() instanceof Asn1Sequence
                    ? DvcsResponseData.getInstance(contentInfo.getContent())
                    : DvcsResponseData.getInstance(OctetString.getInstance(contentInfo.getContent()).getOctets());
        }
        catch (Exception ex)
        {
            // Every parse failure is rethrown as a DVCSConstructionException that keeps the
            // original exception as its cause.
            throw new DVCSConstructionException("Unable to parse content: " + ex.getMessage(), ex);
        }
    }
}
