/*
 * Models an ASN.1 pair of a TupleKey and a TupleValue, encoded as a two-element DER sequence in
 * that order. The from method returns an existing instance unchanged, otherwise it parses its
 * argument through Asn1Sequence.getInstance and the protected sequence constructor, which rejects
 * any size other than two. The Builder collects both fields and can produce a TupleNode,
 * TupleEntry or TupleNodeType from them.
 */
package unnamed;

public class TupleNodeType extends Asn1Object {

    private final TupleKey first;
    private final TupleValue second;

    @Override
    public Asn1Primitive toAsn1Primitive() {
        // Key first, value second: this order must match the indexes read back in the sequence
        // constructor.
        Asn1Encodable[] v = {first, second};
        return new DerSequence(v);
    }

    public TupleKey getFirst() {
        return first;
    }

    public TupleValue getSecond() {
        return second;
    }

    public static TupleNodeType from(Object o) {
        if (o instanceof TupleNodeType) {
            return (TupleNodeType) o;
        } else if (o != null) {
            return new TupleNodeType(Asn1Sequence.getInstance(o));
        }

        // A null argument yields null instead of an exception.
        return null;
    }

    public static Builder builder() {
        return new Builder();
    }

    public TupleNodeType(TupleKey first, TupleValue second) {
        this.first = first;
        this.second = second;
    }

    protected TupleNodeType(Asn1Sequence seq) {
        // A sequence of one, three or any other count is rejected before either element is read.
        if (seq.size() != 2)
            throw new IllegalArgumentException("expected sequence size of 2");

        this.first = TupleKey.getInstance(seq.getObjectAt(0));
        this.second = TupleValue.getInstance(seq.getObjectAt(1));
    }

    public static class Builder {
        private TupleKey first;
        private TupleValue second;

        public Builder first(TupleKey first) {
            this.first = first;
            return this;
        }

        public Builder second(TupleValue second) {
            this.second = second;
            return this;
        }

        /**
         * Fields never set on the builder are passed on as null.
         */
        public TupleNode build() {
            return new TupleNode(first, second);
        }

        public TupleEntry buildFetchProducer() {
            return new TupleEntry(first, second);
        }

        public TupleNodeType buildTupleNodeType() {
            return new TupleNodeType(first, second);
        }
    }
}
