/*
 * Holds a list of byte array chunks under a hash and joins them into one array, optionally with a
 * length byte before each chunk after the first.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

class EventInternal extends BaseChunk {
  public final ArrayList chunks;

  public EventInternal(int hash, ArrayList chunks) {
    super(hash);
    this.chunks = chunks;
  }

  public byte[] toByteArray() throws IOException {
    return toByteArray(false);
  }

  /** insertSeparator - true if chunk length count should be inserted in between */
  public byte[] toByteArray(boolean insertSeparator) throws IOException {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    for (int i = 0; i < chunks.size(); i++) {
      byte[] chunk = (byte[]) chunks.get(i);
      if (insertSeparator && i>0) {
        // write(int) keeps only the low 8 bits, so lengths above 255 wrap; chunks {1,2} and {3}
        // give 1,2,1,3.
        baos.write(chunk.length);
      }
      baos.write(chunk);
    }
    return baos.toByteArray();
  }
}
