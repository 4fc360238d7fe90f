/*
 * Pairs a required Leaf with an optional Node and provides their results as one CompositeResult
 * with one or two entries. from returns an existing NodePair unchanged, wraps any other non-null
 * object through Sequence.of, and returns null for null.
 */
package unnamed;

public class NodePair extends Provider {
    private Leaf first;
    private Node second;

    @Override
    public Result provide() {
        ResultBuilder composite = new ResultBuilder(2);
        composite.add(first.provide());
        if (second != null) {
            composite.add(second.provide());
        }
        return new CompositeResult(composite);
    }

    public Node getSecond() {
        return second;
    }

    public Leaf getFirst() {
        return first;
    }

    public static NodePair from(Object obj) {
        if (obj instanceof NodePair) return (NodePair) obj;
        else if (obj != null) return new NodePair(Sequence.of(obj));
        else return null;
    }

    public NodePair(Leaf first, Node second) {
        this.first = first;
        this.second = second;
    }

    public NodePair(Leaf left) {
        this(left, null);
    }

    /**
     * Accepts one or two elements: size 1 gives only a Leaf, size 2 adds a Node, and size 0 or 3
     * throws.
     */
    private NodePair(Sequence seq) {
        if (seq.size() < 1 || seq.size() > 2) {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }
        first = Leaf.from(seq.get(0));
        if (seq.size() > 1) {
            second = Node.from(seq.get(1));
        }
    }
}
