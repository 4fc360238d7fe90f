/*
 * Declares one signing operation over a byte array, which can fail with a CMSException.
 */
package unnamed;

import org.bouncycastle.cms.CMSException;

public interface AutoValue_CrashlyticsReport_Session extends TabPositionsHolder {
    isFocusSupported sign(accessgetTagsp first, accessgetTagsp second, byte[] data)
            throws CMSException;
}
