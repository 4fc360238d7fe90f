/*
 * Produces a shared key and a ciphertext for a public key passed in as a decodeBinaryFrame. A seed
 * from the injected SecureRandom yields a pair of parts. Their encodings are packed into one
 * buffer and hashed, and the digest output supplies the key. The cipher combines both parts with
 * the public key's data into the ciphertext, and both are returned together as a removeFormMap.
 */
package unnamed;

import java.security.SecureRandom;

public class EncryptionHandler implements hideLayerImmediately
{
    private final SecureRandom random;
    
    @Override
    public chainHandlesThrowable getAuthRequestContext(final decodeBinaryFrame decodeBinaryFrame) {
        // The argument must be a WebSocketProtocol; any other type fails here with a
        // ClassCastException.
        final WebSocketProtocol publicKey = (WebSocketProtocol)decodeBinaryFrame;
        final setEditorFirstFrameDelay parameters = publicKey.getJSHierarchy().getPercentDownloaded;
        final DurationUtilsExternalSyntheticLambda1 sampler = new DurationUtilsExternalSyntheticLambda1(parameters);
        final NLELoudnessDetectResult cipher = new NLELoudnessDetectResult(parameters);
        final int bufferLength = parameters.scheduleImpl();
        final byte[] hashInput = new byte[bufferLength];
        final byte[] seed = new byte[parameters.getPercentDownloaded()];
        this.random.nextBytes(seed);
        final onGeolocationPermissionsHidePrompt pair = sampler.setCustomHttpHeaders(seed);
        final NestedScrollableHost firstPart = pair.isCompatVectorFromResourcesEnabled();
        final NestedScrollableHost secondPart = pair.getPercentDownloaded();
        final byte[] firstBytes = firstPart.getAuthRequestContext(parameters.scheduleImpl());
        System.arraycopy(firstBytes, 0, hashInput, 0, firstBytes.length);
        // The second part is requested at the size left after offset delete_NLEAIMatting() and
        // copied in at that offset, so it replaces any bytes of the first encoding that lay at or
        // past that offset.
        final byte[] secondBytes = secondPart.getAuthRequestContext(bufferLength - parameters.delete_NLEAIMatting());
        System.arraycopy(secondBytes, 0, hashInput, parameters.delete_NLEAIMatting(), secondBytes.length);
        // Hash both encoded parts, take the shared key from the digest and clear the digest output
        final getIsSecretInfo digest = new getIsSecretInfo(256);
        digest.getPercentDownloaded(hashInput, 0, bufferLength);
        final byte[] secret = new byte[digest.getPercentDownloaded()];
        digest.getPercentDownloaded(secret, 0);
        firstPart.isCompatVectorFromResourcesEnabled();
        final byte[] ciphertext = cipher.getPercentDownloaded(firstPart, secondPart, publicKey.getAuthRequestContext);
        // The returned key is taken from secret starting at index 0, bounded by
        // parameters.isLayoutRequested(). The one-argument call on secret runs only after the key
        // has been computed from it.
        final byte[] sharedKey = shouldClearStuckCaptions.getPercentDownloaded(secret, 0, parameters.isLayoutRequested());
        shouldClearStuckCaptions.getPercentDownloaded(secret);
        return new removeFormMap(sharedKey, ciphertext);
    }
    
    public EncryptionHandler(final SecureRandom random) {
        this.random = random;
    }
}
