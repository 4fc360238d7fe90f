/*
 * Stores an AcquirerId alongside a TwoLine base built from a random source and 256.
 */
package unnamed;

import java.security.SecureRandom;

public class ByteArrayContent extends TwoLine {

    private final AcquirerId acquirerId;

    public AcquirerId getAcquirerId() {
        return acquirerId;
    }

    public ByteArrayContent(SecureRandom random, AcquirerId acquirerId) {
        // A null random is replaced by CustomTabsSession.getPercentDownloaded().
        super(random == null ? CustomTabsSession.getPercentDownloaded() : random, 256);
        this.acquirerId = acquirerId;
    }
}
