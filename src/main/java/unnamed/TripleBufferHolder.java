/*
 * Three-element sequence of BufferInfo values that converts to and from a NodeGroup. toPrimitive
 * adds first, second and third in that order, and the private reader constructor reads elements 0,
 * 1 and 2 back in the same order, so the two must change together.
 */
package unnamed;

public class TripleBufferHolder extends EncodableBase {
  private final BufferInfo first;
  private final BufferInfo second;
  private final BufferInfo third;

  @Override
  public ErrorConstants toPrimitive() {
    ElementVector vector = new ElementVector(3);

    vector.add(first);
    vector.add(second);
    vector.add(third);

    return new NodeGroup(vector);
  }

  public TripleBufferHolder(BufferInfo first, BufferInfo second, BufferInfo third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }

  private TripleBufferHolder(SequenceBase reader) {
    this.first = BufferInfo.getInstance(reader.elementAt(0));
    this.second = BufferInfo.getInstance(reader.elementAt(1));
    this.third = BufferInfo.getInstance(reader.elementAt(2));
  }

    public BufferInfo first() {
        return this.first;
    }

    public BufferInfo second() {
        return this.second;
    }

    public BufferInfo third() {
        return this.third;
    }

    public static TripleBufferHolder from(Object raw) {
    // An existing instance is returned as is, null maps to null, and anything else is parsed as a
    // sequence.
    if (raw instanceof TripleBufferHolder) return (TripleBufferHolder) raw;
    if (raw == null) return null;
    return new TripleBufferHolder(SequenceBase.getInstance(raw));
  }
}
