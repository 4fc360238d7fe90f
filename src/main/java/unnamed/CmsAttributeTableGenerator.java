/*
 * Declares a generator that builds a CmsAttributeTable from a raw Map and reports failure with
 * Bouncy Castle's CMSAttributeTableGenerationException; the constants are fixed names for content
 * type, digest and algorithm identifiers.
 */
package unnamed;

import java.util.Map;

import org.bouncycastle.cms.CMSAttributeTableGenerationException;

public interface CmsAttributeTableGenerator
{
    public static final String CONTENT_TYPE = "contentType";
    public static final String DIGEST = "digest";
    public static final String DIGEST_ALG_ID = "digestAlgID";
    public static final String MAC_ALG_ID = "macAlgID";
    public static final String SIGNATURE_ALG_ID = "signatureAlgID";
    public static final String ENCRYPTED_DIGEST = "encryptedDigest";

    CmsAttributeTable generate(Map p0) throws CMSAttributeTableGenerationException;
}
