/*
 * Allocates a byte buffer of byteCount bytes, plus index and timestamp int arrays of entryCount
 * each.
 */
package unnamed;

class BufferSet {
    final byte[] buffer;
    final int[] indexes;
    final int[] timeStamps;

    public BufferSet(BufferSizes dataSpec) {
        this.timeStamps = new int[dataSpec.entryCount];
        this.buffer = new byte[dataSpec.byteCount];
        this.indexes = new int[dataSpec.entryCount];
    }
}
