/*
 * Eagerly held byte array that writes itself as bytes field 4.
 */
package unnamed;

import java.io.IOException;

public class ByteArrayField extends ByteArrayValue {

  public ByteArrayField(byte[] bytes) {
    super(bytes);
  }

  @Override
  boolean isLazy() {
    return false;
  }

  @Override
  int computeSize() {
    // One tag byte, a varint length prefix, then the raw bytes; 3 bytes give 1+1+3=5.
    return CodedSizes.varint32Size(bytes.length) + 1 /* tag */ + bytes.length;
  }

  @Override
  void writeTo(ProtoWriter writer) throws IOException {
    writer.writeBytes(4, bytes);
  }
}
