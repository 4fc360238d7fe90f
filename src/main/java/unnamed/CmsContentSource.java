/*
 * Supplies a CMS content stream together with the signer information that accompanies it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.cms.CMSException;

interface CmsContentSource {
    InputStream getContentStream()
            throws IOException, CMSException;
    SignerInfoSet getSignerInfos();
}
