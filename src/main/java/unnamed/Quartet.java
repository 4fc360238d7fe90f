/*
 * Four-field encodable value that turns into a definite-length sequence of its fields in order,
 * and can be rebuilt from any object that can be read as a sequence. The static factory passes
 * existing instances through, maps null to null, and otherwise requires exactly four elements. The
 * builder assembles the same four fields and checks nothing.
 */
package unnamed;

public class Quartet extends EncodableObject {
    private final OctetValue first;
    private final SecondElement second;
    private final ThirdElement third;
    private final FourthElement fourth;

    public PrimitiveValue toPrimitive() {
        // The array order fixes the encoded order, which matches the element positions the private
        // constructor reads back.
        Encodable[] elements = new Encodable[]{this.first, this.second, this.third, this.fourth};
        return new DefiniteSequence(elements);
    }

    public FourthElement getFourth() {
        return this.fourth;
    }

    public ThirdElement getThird() {
        return this.third;
    }

    public OctetValue getFirst() {
        return this.first;
    }

    public SecondElement getSecond() {
        return this.second;
    }

    public static Quartet from(Object obj) {
        if(obj instanceof Quartet) {
            return (Quartet)obj;
        } else {
            // Any other object is read as a sequence, and the constructor then rejects it unless
            // it holds exactly four elements.
            return obj != null?new Quartet(SequenceValue.getInstance(obj)):null;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    private Quartet(SequenceValue sequence) {
        // Checking the size before any reads rejects both short and over-long sequences with an
        // illegal-argument exception.
        if(sequence.size() != 4) {
            throw new IllegalArgumentException("expected sequence size of 4");
        } else {
            this.first = OctetValue.getInstance(sequence.getElementAt(0));
            this.second = SecondElement.getInstance(sequence.getElementAt(1));
            this.third = ThirdElement.getInstance(sequence.getElementAt(2));
            this.fourth = FourthElement.getInstance(sequence.getElementAt(3));
        }
    }

    /**
     * Stores the fields as given, with no null checks.
     */
    public Quartet(OctetValue first, SecondElement second, ThirdElement third, FourthElement fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public static class Builder {
        private OctetValue first;
        private SecondElement second;
        private ThirdElement third;
        private FourthElement fourth;

        public Builder() {
        }

        public Builder setFourth(FourthElement fourth) {
            this.fourth = fourth;
            return this;
        }

        public Builder setThird(ThirdElement third) {
            this.third = third;
            return this;
        }

        public Builder setFirstBytes(byte[] bytes) {
            this.first = new DerOctetValue(ByteArrays.copy(bytes));
            return this;
        }

        public Builder setFirst(OctetValue first) {
            this.first = first;
            return this;
        }

        public Builder setSecond(SecondElement second) {
            this.second = second;
            return this;
        }

        /**
         * Fields that were never set stay null and are passed straight to the public constructor,
         * which accepts them.
         */
        public Quartet build() {
            return new Quartet(this.first, this.second, this.third, this.fourth);
        }
    }
}
