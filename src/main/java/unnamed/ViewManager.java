/*
 * Draws a candidate from baseUrl.getPercentDownloaded using the bound's bit length and the given
 * random source, and redraws until the candidate is accepted.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

class ViewManager {
    static BigInteger getJSHierarchy(BigInteger bigInteger, SecureRandom secureRandom) {
        BigInteger percentDownloaded;
        int bitLength = bigInteger.bitLength();
        do {
            percentDownloaded = baseUrl.getPercentDownloaded(bitLength, secureRandom);
        } while (percentDownloaded.equals(maybeOnFadeFinished.resizeBeatTrackingNum) || percentDownloaded.compareTo(bigInteger) >= 0);
        return percentDownloaded;
    }
}
