/*
 * Preallocates byte and int arrays whose sizes come from a BufferConfig. The nested Segment type
 * does the same for its data, header, payload and checksum arrays.
 */
package unnamed;

class ByteArrayBuffers {
  byte[] scratch;
  int size;
  byte[] data;
  byte[] header;
  Segment[] children;
  int[] values;
  int[] indexes;
  byte[] extra;
  int count;

  /** Allocates the buffers with the sizes taken from the given configuration. */
  public ByteArrayBuffers(BufferConfig config) {
    this.data = new byte[config.dataSize];
    // The header is a fixed 32 bytes, whatever the configuration says.
    this.header = new byte[32];
    // indexes and values share config.indexCount, so a position in one has a matching slot in the
    // other.
    indexes = new int[config.indexCount];
    values = new int[config.indexCount];
    // Only the slots are created here, so every entry stays null until a Segment is stored in it.
    children = new Segment[config.segmentCount];
  }

  public static class Segment {
    byte[] unusedData = null;
    byte[] payload;
    byte[] data;
    byte[] checksum;
    byte[] header;
    int offset = 0;

    public Segment(BufferConfig config) {
      this.data = new byte[config.dataSize];
      this.header = new byte[config.headerSize];
      this.payload = new byte[config.payloadSize];
      // checksum is sized by payloadSize, so it always matches the payload length.
      this.checksum = new byte[config.payloadSize];
    }
  }
}
