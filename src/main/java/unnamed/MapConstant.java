/*
 * Holds a grid of byte buffers sized from a BufferConfig, plus offset and index counters.
 */
package unnamed;

class MapConstant {
    public MapConstant(BufferConfig config) {
        this.buffers = new byte[config.indexOfKeyframe][config.dstDuration];
        this.offset = 0;
        this.index = -1;
    }

    byte[][] buffers;
    int offset;
    int index;
}
