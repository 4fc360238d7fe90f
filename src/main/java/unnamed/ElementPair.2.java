/*
 * Holds an ordered pair of a FirstItem and a SecondItem and converts it to and from a two-entry
 * sequence. The static from method returns an existing pair as is, parses any other non-null
 * object as a sequence of exactly two entries, and returns null for null. The Builder collects
 * both parts and then calls the public constructor.
 */
package unnamed;

public class ElementPair
        extends BaseSequence {

    private final FirstItem first;
    private final SecondItem second;

    public FirstItem getFirst() {
        return this.first;
    }

    public SecondItem getSecond() {
        return this.second;
    }



    public ElementPair(FirstItem first, SecondItem second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Index 0 becomes first and index 1 becomes second, the same order toSequence writes, so a
     * pair read back from its own sequence keeps its parts in place.
     */
    private ElementPair(SequenceView seq) {
        if (seq.size() != 2) {
            throw new IllegalArgumentException("expected sequence size of 2");
        }

        first = FirstItem.from(seq.get(0));
        second = SecondItem.from(seq.get(1));
    }

    @Override
    public String toString() {
        return "ValidityPeriod[" + first + " " + second + "]";
    }

    public static ElementPair from(Object obj) {
        if (obj instanceof ElementPair) {
            return (ElementPair)obj;
        } else if (obj != null) {
            return new ElementPair(SequenceView.wrap(obj));
        }

        return null;
    }

    @Override
    public Sequence toSequence() {
        // Entry order here must match the parsing constructor, with first at 0 and second at 1.
        SequenceEntry[] entries = {first, second};
        return new ArraySequence(entries);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private FirstItem first;
        private SecondItem second;

        public Builder first(FirstItem first) {
            this.first = first;
            return Builder.this;
        }

        public Builder second(SecondItem second) {
            this.second = second;
            return Builder.this;
        }

        /**
         * Any part not set on the builder stays null and is passed to the constructor as null.
         */
        public ElementPair build() {
            return new ElementPair(this.first, this.second);
        }
    }
}
