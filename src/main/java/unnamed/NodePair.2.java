/*
 * Pairs a NodeKey with an element and converts it to and from a two-item sequence, with the second
 * item wrapped under tag 0; getInstance returns an existing pair as is, parses any other non-null
 * input, and returns null for null.
 */
package unnamed;

public class NodePair extends EncodableObject {
  private NodeKey first;
  private EncodableElement second;

  @Override
  public PrimitiveElement toPrimitive() {
    EncodableVector values = new EncodableVector(2);
    values.add(this.first);
    // Tag 0 must match the TaggedElement unwrapping in the parsing constructor.
    values.add(new EncodedTaggedElement(0, this.second));
    return new EncodedSequence(values);
  }

  public EncodableElement getSecond() {
    return second;
  }

  public NodeKey getFirst() {
    return first;
  }

  public static NodePair getInstance(Object obj) {
    if (obj instanceof NodePair) {
      return (NodePair)obj;
    }
    else if (obj != null) {
      return new NodePair(ParsedSequence.getInstance(obj));
    }

    return null;
  }

  private NodePair(ParsedSequence tuple) {
    this.first = NodeKey.getInstance(tuple.elementAt(0));
    this.second = TaggedElement.getInstance(tuple.elementAt(1)).getBaseElement();
  }

  public NodePair(NodeKey first, EncodableElement location) {
    this.first = first;
    this.second = location;
  }
}
