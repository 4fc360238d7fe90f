/*
 * Three-position tuple with a typed first, second and third element. It is built from values,
 * through Builder, or from a ValueList of exactly three items, and toNode emits the elements in
 * that order as an ArrayTupleNode.
 */
package unnamed;

public class Tuple3 extends BaseTuple {

    private final FirstElement first;
    private final SecondElement second;
    private final ThirdElement third;

    @Override
    public TupleNode toNode() {
        // Array order is first, second, third, which mirrors the indices 0, 1 and 2 read by the
        // list constructor.
        return new ArrayTupleNode(new TupleElement[]{
                first,
                second,
                third
        });
    }

    public SecondElement getSecond() {
        return second;
    }

    public FirstElement getFirst() {
        return first;
    }

    public ThirdElement getThird() {
        return third;
    }

    /**
     * A non-Tuple3, non-null object goes through ValueList.from. A list with two items, for
     * example, fails the size check and throws IllegalArgumentException.
     */
    public static Tuple3 from(Object object) {
        if (object instanceof Tuple3) {
            return (Tuple3) object;
        }
        if (object != null) {
            return new Tuple3(ValueList.from(object));
        }
        return null;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Tuple3(FirstElement first, SecondElement second, ThirdElement third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Each position is converted by its own fromValue call, so index 0 always becomes the first
     * element.
     */
    private Tuple3(ValueList list) {
        if (list.size() != 3) {
            throw new IllegalArgumentException("expected sequence size of 3");
        }

        this.first = FirstElement.fromValue(list.get(0));
        this.second = SecondElement.fromValue(list.get(1));
        this.third = ThirdElement.fromValue(list.get(2));
    }

    public static class Builder {

        private FirstElement first;
        private SecondElement second;
        private ThirdElement third;

        public Builder setSecond(SecondElement value) {
            this.second = value;
            return this;
        }

        public Builder setFirst(FirstElement value) {
            this.first = value;
            return this;
        }

        public Builder setThird(ThirdElement value) {
            this.third = value;
            return this;
        }

        /**
         * Fields that were never set are passed as null, because build does no validation.
         */
        public Tuple3 build() {
            return new Tuple3(this.first, this.second, this.third);
        }
    }
}
