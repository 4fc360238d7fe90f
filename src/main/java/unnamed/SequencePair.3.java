/*
 * Holds an algorithm identifier paired with an octet value and converts it to and from a
 * two-element sequence. It can be built from a parsed sequence, from the two parts directly, or
 * from an algorithm plus another value or raw bytes wrapped in a SegmentItem as the second part.
 * toDerPrimitive and toPrimitive both decode the second part's bytes into an object; getFirstValue
 * and getFirst return the same field.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;

public class SequencePair
    extends EncodableObject {
  private AlgorithmId first;
  private OctetValue second;

  public SequencePair(SequenceObject sequence) {
    // Requires exactly two elements, e.g. a three-element sequence throws with "Bad sequence size:
    // 3".
    if (sequence.size() != 2) {
      throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
    }
    Enumeration e = sequence.getObjects();

    // Enumeration order matters: the first element must be the algorithm identifier and the second
    // the octet value.
    this.first = AlgorithmId.getInstance(e.nextElement());
    this.second = OctetValue.getInstance(e.nextElement());
  }

  public SequencePair(AlgorithmId first, OctetValue second) {
    this.second = second;
    this.first = first;
  }

  public SequencePair(AlgorithmId first, ViewOscillatorElevationSet cspk)
      throws IOException {
    this.second = new SegmentItem(cspk);
    this.first = first;
  }

  public SequencePair(AlgorithmId first, byte[] encodedOCSPResp) {
    this.second = new SegmentItem(encodedOCSPResp);
    this.first = first;
  }

  public static SequencePair getInstance(TaggedValue taggedObject, boolean explicit) {
    return getInstance(SequenceObject.getInstance(taggedObject, explicit));
  }

  /**
   * Returns the object itself when it is already a SequencePair and null for null; anything else
   * is read as a sequence and parsed by the constructor.
   */
  public static SequencePair getInstance(Object obj) {
    if ((obj instanceof SequencePair)) {
      return (SequencePair)obj;
    }
    if (obj != null) {
      return new SequencePair(SequenceObject.getInstance(obj));
    }
    return null;
  }

  @Override
  public ErrorConstants toAsnPrimitive() {
    // Writes first then second, the order the sequence constructor reads them back.
    EncodableVector v = new EncodableVector(2);

    v.add(this.first);
    v.add(this.second);
    return new EncodedSequence(v);
  }

  public AlgorithmId getFirstValue()
  {
    return this.first;
  }

  public AlgorithmId getFirst()
  {
    return this.first;
  }

  public ErrorConstants toDerPrimitive()
      throws IOException
  {
    return ErrorConstants.fromBytes(this.second.getBytes());
  }

  public OctetValue getSecond()
  {
    return this.second;
  }

  public ErrorConstants toPrimitive()
      throws IOException
  {
    return ErrorConstants.fromBytes(this.second.getBytes());
  }
}
