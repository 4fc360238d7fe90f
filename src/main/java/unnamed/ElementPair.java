/*
 * Holds a head and a tail and converts them to and from a two-element encoded sequence.
 * getInstance returns an existing pair unchanged, returns null for null, and otherwise parses the
 * object as a sequence through the private constructor. toPrimitive writes the head first and the
 * tail second, the same positions that parsing reads. The builder collects both parts and calls
 * the public constructor, which checks neither.
 */
package unnamed;

public class ElementPair extends EncodableObject {
    private final HeadElement head;
    private final TailElement tail;

    @Override
    public PrimitiveValue toPrimitive() {
        Encodable[] elements = new Encodable[2];
        elements[0] = this.head;
        // The tail goes through EncodingUtils.toEncodable, while the head is stored as it is.
        elements[1] = EncodingUtils.toEncodable(this.tail);
        return new EncodedSequence(elements);
    }

    public TailElement getTail() {
        return this.tail;
    }

    public HeadElement getHead() {
        return this.head;
    }

    public static ElementPair getInstance(Object obj) {
        if (obj instanceof ElementPair) {
            return (ElementPair) obj;
        }
        if (obj != null) {
            return new ElementPair(SequenceValue.getInstance(obj));
        }
        return null;
    }

    public static Builder builder() {
        return new Builder();
    }

    public ElementPair(HeadElement head, TailElement tail) {
        this.head = head;
        this.tail = tail;
    }

    private ElementPair(SequenceValue seq) {
        // A sequence of one or three elements is rejected by the throw below.
        if (seq.size() == 2) {
            this.head = HeadElement.getInstance(seq.get(0));
            this.tail = seq.size() > 1 ? EncodingUtils.convert(TailElement.class, seq.get(1)) : null;
            return;
        }
        throw new IllegalArgumentException("expected sequence size of 2");
    }

    public static class Builder {
        private HeadElement head;
        private TailElement tail;

        public Builder setTail(TailElement tail) {
            this.tail = tail;
            return this;
        }

        public Builder setHead(HeadElement head) {
            this.head = head;
            return this;
        }

        public ElementPair build() {
            // Fields never set stay null and are passed on as null.
            return new ElementPair(this.head, this.tail);
        }
    }
}
