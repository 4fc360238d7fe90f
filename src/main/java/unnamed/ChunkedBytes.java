/*
 * Holds a byte array together with a two-dimensional array of chunks, both stored as given and
 * returned by getters.
 */
package unnamed;

class ChunkedBytes {
    final byte[] bytes;
    final byte[][] chunks;

    public byte[][] getChunks() {
        return chunks;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public ChunkedBytes(byte[] bytes, byte[][] chunks) {
        this.bytes = bytes;
        this.chunks = chunks;
    }
}
