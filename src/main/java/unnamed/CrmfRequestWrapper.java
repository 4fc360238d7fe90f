/*
 * Wraps CRMF content so it can be treated as a request type, checked for validity and parsed into
 * a CrmfRequest. isValid and toRequest both run CrmfUtils.validate on the content's bytes.
 * toRequest then turns the parsed ASN.1 sequence into CMS content and wraps it with the default
 * version.
 */
package unnamed;

import org.bouncycastle.cert.crmf.CRMFException;
import org.bouncycastle.cms.CMSException;

public class CrmfRequestWrapper implements
        RequestType {

    public static final int TAG_UNKNOWN = 0;
    public static final int TAG_CERTIFICATE = 1;
    public static final int TAG_REQUEST = 2;

    private static final ContentType TYPE = ContentTypes.CRMF;

    private final CrmfContent content;

    public CrmfRequestWrapper(CrmfContent content) {
        this.content = content;
    }

    public boolean isValid() {
        // True only when validating the raw bytes reports no errors; the bytes are validated again
        // on every call.
        return !CrmfUtils.validate(content.getBytes()).hasErrors();
    }

    @Override
    public ContentBase getContent() {
        return content;
    }

    @Override
    public ContentType getType() {
        return TYPE;
    }

    /**
     * Convert binary CMS content to ASN sequence and then to CRMF request.
     *
     * @return parsed CRMF request
     * @throws CRMFException if the content cannot be parsed
     */
    public CrmfRequest toRequest() throws CRMFException {
        try {
            final Validation<SResult, SAsn1Sequence> convertedContent = CrmfUtils.validate(content.getBytes());
            final SAsn1Sequence sequence = convertedContent.getParsedObject();
            final CmsContent cmsContent = CmsContent.getInstance(sequence);
            final CrmfRequestData data = new CrmfRequestData(CrmfConstants.DEFAULT_VERSION, cmsContent);
            final CrmfRequest request = new CrmfRequest(data);
            return request;
        } catch (CMSException e) {
            // A CMSException is rethrown with its own message, but the new exception's cause is
            // that exception's cause, not the exception itself. Every other exception is wrapped
            // whole.
            throw new CRMFException("CMS parsing error: " + e.getMessage(), e.getCause());
        } catch (Exception e) {
            throw new CRMFException("CRMF parsing error: " + e.getMessage(), e);
        }
    }

    public int getTag() {
        return content.getTag();
    }
}
