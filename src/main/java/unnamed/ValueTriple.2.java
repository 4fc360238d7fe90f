/*
 * Three-part value that can be made directly, through Builder, or by parsing any object with
 * from(). getElements returns the parts in the order first, second, third. Parsing goes through
 * ElementSource and needs exactly three elements. The third part is converted by Converters in
 * both directions.
 */
package unnamed;

public class ValueTriple extends ValueBase {
    private final FirstValue first;
    private final SecondValue second;
    private final ThirdValue third;

    @Override
    public ElementList getElements() {
        // Unlike first and second, third is not used as an Element directly; it is converted
        // first.
        Element[] elements = {first, second, Converters.toElement(third)};
        return new FixedElementList(elements);
    }

    public SecondValue getSecond() {
        return second;
    }

    public FirstValue getFirst() {
        return first;
    }

    public ThirdValue getThird() {
        return third;
    }

    /**
     * An existing ValueTriple is returned unchanged and null gives null. Anything else is parsed,
     * which throws IllegalArgumentException unless the source holds exactly three elements.
     */
    public static ValueTriple from(Object object) {
        if (object instanceof ValueTriple) {
            return (ValueTriple) object;
        }
        if (object != null) {
            return new ValueTriple(ElementSource.fromObject(object));
        }
        return null;
    }

    public static Builder builder() {
        return new Builder();
    }

    private ValueTriple(ElementSource source) {
        if (source.size() != 3) {
            throw new IllegalArgumentException("expected sequence size of " + 3);
        }
        this.first = FirstValue.fromElement(source.get(0));
        this.second = SecondValue.fromElement(source.get(1));
        this.third = Converters.cast(ThirdValue.class, source.get(2));
    }

    public ValueTriple(FirstValue first, SecondValue second, ThirdValue third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fields left unset stay null, and build() passes them on without any check.
     */
    public static class Builder {
        private FirstValue first;
        private SecondValue second;
        private ThirdValue third;

        public Builder setSecond(SecondValue second) {
            this.second = second;
            return this;
        }

        /**
         * Parses the bytes and wraps the result; a later call to setFirst replaces it.
         */
        public Builder setFirstFromBytes(byte[] bytes) {
            this.first = new BytesValue(ValueParser.parse(bytes));
            return this;
        }

        public Builder setFirst(FirstValue first) {
            this.first = first;
            return this;
        }

        public Builder setThird(ThirdValue third) {
            this.third = third;
            return this;
        }

        public ValueTriple build() {
            return new ValueTriple(first, second, third);
        }
    }
}
