/*
 * Holds an ordered Item, Slot and Item triple and converts it to and from a three-element
 * sequence. from decodes positions 0, 1 and 2, and toPrimitive writes the fields back in the same
 * order, so the two round-trip by position.
 */
package unnamed;

public class TripleSequence extends BaseRecord {

    private final Item first;
    private final Slot second;
    private final Item third;

    @Override
    public PrimitiveValue toPrimitive() {
        return new ValueSequence(new Value[]{first, second, third});
    }

    public Item first() {
        return first;
    }

    public Slot second() {
        return second;
    }

    public Item third() {
        return third;
    }

    public static TripleSequence from(Object o) {
        // Any non-null object is an instance of Object, so only null reaches the else branch and
        // yields null.
        if (o instanceof TripleSequence) {
            return (TripleSequence) o;
        } else if (o instanceof Object) {
            return new TripleSequence(Sequence.wrap(o));
        } else {
            return null;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public TripleSequence(Item first, Slot second, Item third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    private TripleSequence(Sequence sequence) {
        // Exactly three elements are required; a two-element sequence, for example, throws before
        // any field is read.
        if (sequence.size() != 3) {
            throw new IllegalArgumentException("expected sequence size of 3");
        }
        this.first = Item.from(sequence.get(0));
        this.second = Slot.from(sequence.get(1));
        this.third = Item.from(sequence.get(2));
    }

    public static class Builder {
        private Item first;
        private Slot second;
        private Item third;

        public Builder setFirst(Item first) {
            this.first = first;
            return this;
        }

        public Builder setSecond(Slot second) {
            this.second = second;
            return this;
        }

        public Builder setThird(Item third) {
            this.third = third;
            return this;
        }

        /**
         * Parts never set stay null and are passed on as they are, since the public constructor
         * does no checks.
         */
        public TripleSequence build() {
            return new TripleSequence(first, second, third);
        }
    }
}
