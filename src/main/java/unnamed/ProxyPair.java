/*
 * Holds two elements and encodes them, first then second, as a two-item definite-length sequence.
 * getInstance reverses this by reading an EncodedSequence and parsing items 0 and 1 with each
 * element type's own getInstance. Builder collects both elements and then calls the public
 * constructor.
 */
package unnamed;

public class ProxyPair
        extends EncodableObject {
    private final PairFirstElement first;
    private final PairSecondElement second;

    @Override
    public EncodedPrimitive toPrimitive() {
        Encodable[] arrayOfSymbol = new Encodable[2];

        // This order fixes the encoded layout, because the sequence constructor reads index 0 as
        // first and index 1 as second.
        arrayOfSymbol[0] = first;
        arrayOfSymbol[1] = second;
        return new DefiniteLengthSequence(arrayOfSymbol);
    }

    public PairFirstElement getFirst() {
        return first;
    }

    public PairSecondElement getSecond() {
        return second;
    }

    public static ProxyPair getInstance(Object obj) {
        if ((obj instanceof ProxyPair)) {
            return (ProxyPair) obj;
        }

        if (obj != null) {
            return new ProxyPair(EncodedSequence.getInstance(obj));
        }
        return null;
    }

    public static Builder builder() {
        return new Builder();
    }

    public ProxyPair(PairFirstElement first, PairSecondElement second) {
        this.first = first;
        this.second = second;
    }

    private ProxyPair(EncodedSequence values) {
        // Any other size, such as 1 or 3 items, throws instead of leaving an element missing or
        // ignoring extras.
        if (values.size() != 2) {
            throw new IllegalArgumentException("expected sequence size of 2");
        }
        first = PairFirstElement.getInstance(values.getObjectAt(0));
        second = PairSecondElement.getInstance(values.getObjectAt(1));
    }

    public static class Builder {
        private PairFirstElement first;
        private PairSecondElement second;

        public Builder first(PairFirstElement first) {
            this.first = first;
            return this;
        }

        public Builder second(PairSecondElement second) {
            this.second = second;
            return this;
        }

        public ProxyPair build() {
            // Fields never set are passed as null, and the constructor does not check them.
            return new ProxyPair(first, second);
        }
    }
}
