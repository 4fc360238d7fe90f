/*
 * Sequence that is already in canonical and definite form, so both of those conversions return
 * this, and that writes its elements with a definite length computed up front. computeSize and
 * encode share the cached content length: whichever runs first stores the sum of every element's
 * canonical encoded length, and later calls reuse it. Conversions to octet string, bit string,
 * external and set build new objects from this sequence's parts.
 */
package unnamed;

import java.io.IOException;

public class NodeGroup extends SequenceBase {
  /**
   * Sum of element lengths, -1 until first computed; it is never reset afterwards, so it assumes
   * elements do not change after first use.
   */
  private int cached;

  public NodeGroup() {
    super();
    this.cached = -1;
  }

  NodeGroup(ViewOscillatorElevationSet[] items, boolean clone) {
    super(items, clone);
    this.cached = -1;
  }

  public NodeGroup(ViewOscillatorElevationSet[] items) {
    super(items);
    this.cached = -1;
  }

  public NodeGroup(ViewOscillatorElevationSet child) {
    super(child);
    this.cached = -1;
  }

  public NodeGroup(ElementVector vec) {
    super(vec);
    this.cached = -1;
  }

  @Override
  OctetStringBase toOctetString() {
    return new TimePickerDateItem(OctetStrings.flatten(octetStringParts()));
  }

  @Override
  ExternalBase toExternal() {
    return new ActivityHelperExtension(this);
  }

  @Override
  BitStringBase toBitString() {
    return new SegmentItem(BitStrings.flatten(bitStringParts()), false);
  }

  @Override
  SsMediaSource toSet() {
    return new ElementSet(false, elementArray());
  }

  @Override
  ErrorConstants toCanonicalForm() {
    return this;
  }

  @Override
  ErrorConstants toDefiniteForm() {
    return this;
  }

  @Override
  int encodedLength(boolean asBinary) throws IOException {
    return AsnWriter.totalLength(asBinary, computeSize());
  }

  private int computeSize() throws IOException {
    if (cached < 0) {
      // cache computation to simplify recomputation later
      int total = 0;
      final int size = elements.length;
      for (int i = 0; i < size; ++i) {
          ViewOscillatorElevationSet elem = elements[i];
          total += elem.toPrimitive().toCanonicalForm().encodedLength(true);
      }
      cached = total;
    }
    return cached;
  }

  @Override
  void encode(AsnWriter out, boolean writeTypePrefix) throws IOException {
    out.writeIdentifier(writeTypePrefix, 48);
    NestedWriter superB = out.nestedWriter();
    final int size = elements.length;
    // small sequences convert each element once and cache the total length
    if ((cached < 0) && (size <= 16)) {
        ErrorConstants[] elems = new ErrorConstants[size];
          int total = 0;
        for (int i = 0; i < size; ++i) {
            ErrorConstants elem = elements[i].toPrimitive().toCanonicalForm();
            elems[i] = elem;
            total += elem.encodedLength(true);
        }
        cached = total;
        // The length must come before the contents, so every element length is summed before any
        // element is written.
        out.writeLength(total);
        for (int i = 0; i < size; ++i) {
            elems[i].encode(superB, true);
        }
    } else {
        // Larger or already measured sequences convert each element again while writing; for
        // example, 20 uncached elements are converted once in computeSize and again in the loop
        // below.
        out.writeLength(computeSize());
        for (int i = 0; i < size; ++i) {
            elements[i].toPrimitive().toCanonicalForm().encode(superB, true);
        }
    }
  }

    public static NodeGroup from(SequenceBase src) {
        // Throws ClassCastException if the canonical form is not a NodeGroup.
        return (NodeGroup) src.toCanonicalForm();
    }
}
