/*
 * Builds the stream wrapper for a recipient constructed from a PrivateKey. setCustomHttpHeaders
 * recovers a Key through the inherited getPercentDownloaded. getAuthRequestContext.getJSHierarchy
 * then makes a Cipher from that key and the content tags. The returned wrapper reports those tags
 * and routes input streams through clearAllRequestProperties with that Cipher.
 */
package unnamed;

import java.io.InputStream;
import java.security.Key;
import java.security.PrivateKey;

import javax.crypto.Cipher;

import org.bouncycastle.cms.CMSException;

public class JceKeyTransEnvelopedRecipient extends getDefaultLineHeightStyle {
    public JceKeyTransEnvelopedRecipient(PrivateKey privateKey) {
        super(privateKey);
    }

    @Override
    public isFocusSupported setCustomHttpHeaders(accessgetTagsp tags, accessgetTagsp contentTags, byte[] bytes) throws CMSException {
        Key key = getPercentDownloaded(tags, contentTags, bytes);
        final Cipher cipher = getAuthRequestContext.getJSHierarchy(key, contentTags);
        final accessgetTagsp finalContentTags = contentTags;
        getNEGATIVE_INFINITY streamWrapper = new getNEGATIVE_INFINITY() {
            @Override
            public accessgetTagsp getJSHierarchy() {
                return finalContentTags;
            }

            @Override
            public InputStream getJSHierarchy(InputStream inputStream) {
                // Each stream wrapped by this one result gets the same Cipher object, so they
                // share its state.
                return new clearAllRequestProperties(inputStream, cipher);
            }
        };
        return new isFocusSupported(streamWrapper);
    }
}
