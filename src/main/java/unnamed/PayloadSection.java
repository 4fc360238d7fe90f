/*
 * Set-type encodable whose encoded length is a fixed header size plus the tagged encoded length of
 * each element. Its encoding is handed to the output stream together with the constant 49.
 */
package unnamed;

import java.io.IOException;

public class PayloadSection extends EncodableSet {
  public PayloadSection() {}

  public PayloadSection(EncodableVector vector) {
    super(vector, false);
  }

  public PayloadSection(Encodable[] elements) {
    super(elements, false);
  }

  /**
   * Package-private, so package code can pick the sorted flag that the public constructors leave
   * to the superclass.
   */
  PayloadSection(boolean sorted, Encodable[] elements) {
    super(sorted, elements);
  }

  public PayloadSection(Encodable element) {
    super(element);
  }

  @Override
  int encodedLength(boolean withTag) throws IOException {
    // For example, two elements with a tagged length of 5 each give 4 + 10 = 14 with the tag and
    // 13 without it.
    int total;
    if (withTag) {
      total = 4;
    } else {
      total = 3;
    }

    int count = elements.length;

    for(int i = 0; i < count; ++i) {
      total += elements[i].toPrimitive().encodedLength(true);
    }

    return total;
  }

  @Override
  void encode(EncodingOutputStream out, boolean withTag) throws IOException {
    out.writeEncoding(withTag, 49, elements);
  }
}
