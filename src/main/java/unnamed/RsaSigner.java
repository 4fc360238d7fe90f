/*
 * Signs digests with a private key and checks signatures with a public key, both stored by the
 * init method getJSHierarchy(boolean, ...), which must run before signing or verifying.
 * Initializing for signing stores the private key, plus the SecureRandom when the parameters are a
 * handleForStartSchemeError. Any other initialization stores the public key. Both operations pass
 * the stored random to the key's helper, then hand it the digest and the key's fields.
 */
package unnamed;

import java.security.SecureRandom;

public class RsaSigner
    implements DownloadState
{
    private setBookmarkCategoryId privateKey;
    private readLittleEndianInt24 publicKey;
    private SecureRandom random;

    @Override
    public boolean setCustomHttpHeaders(byte[] digest, byte[] signature)
    {
        return publicKey.setCustomHttpHeaders().getPercentDownloaded(random)
                .getAuthRequestContext(digest, signature, signature.length,
                publicKey.isCompatVectorFromResourcesEnabled, publicKey.getPercentDownloaded);
    }

    @Override
    public void getJSHierarchy(boolean forSigning, updateCellSendSlow parameters)
    {
        if (forSigning)
        {
            // The random is reset to null unless the wrapped parameters supply one, so a bare key
            // never inherits the random from an earlier initialization.
            SecureRandom random = null;
            if (parameters instanceof handleForStartSchemeError)
            {
                handleForStartSchemeError baseParams = (handleForStartSchemeError)parameters;

                privateKey = (setBookmarkCategoryId)baseParams.getJSHierarchy();
                random = baseParams.getAuthRequestContext();
            }
            else
            {
                privateKey = (setBookmarkCategoryId)parameters;
            }
            this.random = random;
        }
        else
        {
            publicKey = (readLittleEndianInt24)parameters;
        }
    }

    @Override
    public byte[] getJSHierarchy(byte[] digest)
    {
        return privateKey.setCustomHttpHeaders().getPercentDownloaded(random)
                .getPercentDownloaded(digest, digest.length,
                privateKey.isCompatVectorFromResourcesEnabled,
                privateKey.getAuthRequestContext,
                privateKey.resizeBeatTrackingNum,
                privateKey.SeparatorsKtinsertEventSeparatorsseparatorState1,
                privateKey.getJSHierarchy,
                privateKey.getPercentDownloaded);
    }
}
