/*
 * Pairs the four values copied from an existing shrinkHorizontally with an extra byte array, which
 * getBytes returns through a helper.
 */
package unnamed;

public class HPKEContextWithEncapsulation extends shrinkHorizontally {
     final byte[] bytes;

    public byte[] getBytes() {
        // Uses the same helper that RainbowPrivateKey uses for its encoding.
        return shouldClearStuckCaptions.getAuthRequestContext(bytes);
    }

    public    HPKEContextWithEncapsulation(shrinkHorizontally secret, byte[] bytes) {
        super(secret.getAuthRequestContext, secret.isCompatVectorFromResourcesEnabled, secret.getPercentDownloaded, secret.getJSHierarchy);
        // The array reference is stored as given.
        this.bytes = bytes;
    }

}
