/*
 * Two-element value that can be built directly, through Builder, or by from(), which unpacks a
 * two-element ElementSequence. compute hands both elements to PairEncoding for the encoded form.
 */
package unnamed;

public class TypedPair extends EncodableObject {
    private final FirstElement first;
    private final SecondElement second;

    public static class Builder {
        private SecondElement second;
        private FirstElement first;

        public Builder setFirst(FirstElement first) {
            this.first = first;
            return this;
        }

        public Builder setSecond(SecondElement second) {
            this.second = second;
            return this;
        }

        /**
         * Nothing checks that the setters were called, so any element that was never set is passed
         * as null.
         */
        public TypedPair build() {
            return new TypedPair(this.first, this.second);
        }
    }

    @Override
    public EncodedForm compute() {
        return PairEncoding.encode(this.first, this.second);
    }

    public ElementBase getFirst() {
        return this.first;
    }

    public SecondElement getSecond() {
        return this.second;
    }

    /**
     * Returns the same object if it is already a TypedPair and returns null for null. Any other
     * input is read as an ElementSequence and must have exactly two elements.
     */
    public static TypedPair from(Object obj) {
        if (obj instanceof TypedPair) {
            return (TypedPair) obj;
        }
        if (obj != null) {
            return new TypedPair(ElementSequence.getInstance(obj));
        }
        return null;
    }

    public static Builder builder() {
        return new Builder();
    }

    public TypedPair(FirstElement first2, SecondElement second2) {
        this.first = first2;
        this.second = second2;
    }

    private TypedPair(ElementSequence s) {
        // The size check runs before indexing. A sequence with 3 elements throws here and never
        // reaches getElementAt.
        if (s.size() != 2) {
            throw new IllegalArgumentException("expected sequence size of 2");
        }
        this.first = FirstElement.getInstance(s.getElementAt(0));
        this.second = SecondElement.getInstance(s.getElementAt(1));
    }
}
