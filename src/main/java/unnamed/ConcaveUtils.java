/*
 * Immutable holder that bundles a loop count with key bytes, an IV and a tag; the constructor only
 * assigns the fields.
 */
package unnamed;

public final class ConcaveUtils {
    public final nativeGetLoopCount loopCount;
    public final byte[] key;
    /**
     * Stored separately from key and never checked against key.length.
     */
    public final int keyLength;
    public final byte[] iv;
    public final byte[] tag;

    public ConcaveUtils(nativeGetLoopCount loopCount, byte[] key, int keyLength, byte[] iv, byte[] tag) {
        this.loopCount = loopCount;
        this.key = key;
        this.keyLength = keyLength;
        this.iv = iv;
        this.tag = tag;
    }
}
