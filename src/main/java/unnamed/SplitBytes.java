/*
 * Holds a byte sequence as two parts, built either from given parts or from one array through
 * shouldClearStuckCaptions.getPercentDownloaded with bounds 0 and 32, and joins them again in
 * toByteArray.
 */
package unnamed;

public class SplitBytes extends setFixTextEnd {

    private final byte[] firstPart;
    private final byte[] secondPart;

    byte[] getFirstPart() {
        return firstPart;
    }

    byte[] getSecondPart() {
        return secondPart;
    }

    public byte[] toByteArray() {
        // The output length comes from the inherited getPercentDownloaded() value, not from the
        // two parts; if it is smaller than their combined length, arraycopy throws
        // IndexOutOfBoundsException.
        byte[] bytes = new byte[getPercentDownloaded().isCompatVectorFromResourcesEnabled()];
        System.arraycopy(firstPart, 0, bytes, 0, firstPart.length);
        System.arraycopy(secondPart, 0, bytes, firstPart.length, secondPart.length);

        return bytes;
    }

    SplitBytes(setAcquirerId encKey, byte[] firstPart, byte[] secondPart) {
        super(false, encKey);

        this.firstPart = shouldClearStuckCaptions.getAuthRequestContext(firstPart);
        this.secondPart = shouldClearStuckCaptions.getAuthRequestContext(secondPart);
    }

    public SplitBytes(setAcquirerId encKey, byte[] rawCek) {
        super(false, encKey);

        this.firstPart = shouldClearStuckCaptions.getPercentDownloaded(rawCek, 0, 32);
        // The second range starts at firstPart.length, so firstPart must be assigned before this
        // line.
        this.secondPart = shouldClearStuckCaptions.getPercentDownloaded(rawCek, firstPart.length, rawCek.length);
    }
}
