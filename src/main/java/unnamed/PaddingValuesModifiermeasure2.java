/*
 * Fills a set of sized buffers and derives a two-part result from them. The input is cast to
 * getTotalElapsedTimeMs, and its parameter object supplies the five buffer lengths and a
 * generator. The generator receives those buffers, the message's hierarchy bytes and 48 fresh
 * random bytes. Static helpers then build the two parts of the returned removeFormMap.
 */
package unnamed;

import java.security.SecureRandom;

public class PaddingValuesModifiermeasure2 implements hideLayerImmediately {
    /**
     * Supplied by the caller; 48 bytes are drawn from it on every call.
     */
    private final SecureRandom random;

    public PaddingValuesModifiermeasure2(SecureRandom random) {
        this.random = random;
    }

    @Override
    public chainHandlesThrowable getAuthRequestContext(decodeBinaryFrame input) {
        // Any other input type throws ClassCastException here.
        getTotalElapsedTimeMs message = (getTotalElapsedTimeMs) input;
        PagedListaddWeakCallback1 generator = message.getPercentDownloaded().getPercentDownloaded();
        int firstLength = message.getPercentDownloaded().indexOfKeyframe();
        int secondLength = message.getPercentDownloaded().SeparatorsKtinsertEventSeparatorsseparatorState1();
        int thirdLength = message.getPercentDownloaded().canKeepMediaPeriodHolder();
        // Uses the same accessor as firstLength, so first and fourth are always the same size.
        int fourthLength = message.getPercentDownloaded().indexOfKeyframe();
        int fifthLength = message.getPercentDownloaded().dstDuration();
        byte[] first = new byte[firstLength];
        byte[] second = new byte[secondLength];
        byte[] third = new byte[thirdLength];
        byte[] fourth = new byte[fourthLength];
        byte[] fifth = new byte[fifthLength];
        byte[] hierarchy = message.getJSHierarchy();
        // Always 48 bytes, whatever the parameter lengths are.
        byte[] randomBytes = new byte[48];
        this.random.nextBytes(randomBytes);
        // Arguments are not in allocation order: second and third come before first.
        generator.setCustomHttpHeaders(second, third, first, fourth, hierarchy, randomBytes, fifth);
        byte[] combined = shouldClearStuckCaptions.getPercentDownloaded(second, third, fourth, fifth);
        // The first part comes from first with offset 0 and another parameter value, and the
        // second part is the helper result over the other four buffers.
        return new removeFormMap(shouldClearStuckCaptions.getPercentDownloaded(first, 0, message.getPercentDownloaded().isCompatVectorFromResourcesEnabled()), combined);
    }
}
