package unnamed;

/**
 * A choice between two alternatives, encoded as a tagged object whose tag number is the index.
 */
public class ChoiceValue extends EncodableObject implements Choice {

    public static final int CHOICE_SECOND = 1;
    public static final int CHOICE_FIRST = 0;

    /**
     * Index of the chosen alternative, 0 or 1.
     */
    private final int choice;
    /**
     * The value of the chosen alternative.
     */
    private final Encodable value;

    /**
     * Construct a choice with the given index and value.
     *
     * @param choice The index of the alternative to use
     * @param value  The value to use
     */
    public ChoiceValue(int choice, Encodable value) {
        // Unlike the tagged-element constructor, this one and the Builder accept any index without
        // checking it is 0 or 1.
        this.choice = choice;
        this.value = value;
    }

    @Override
    public PrimitiveObject toPrimitive() {
        return new TaggedObject(choice, value);
    }

    /**
     * Get the index of the chosen alternative.
     *
     * @return the index of the alternative
     */
    public int getChoice() {
        return choice;
    }

    /**
     * Get the value of the chosen alternative.
     *
     * @return the value itself
     */
    public Encodable getValue() {
        return value;
    }

    /**
     * Convert an object to a choice value.
     *
     * @param value A choice value or a tagged element to read it from
     * @return the choice value, null if value is null
     */
    public static ChoiceValue getInstance(Object value) {
        if (value instanceof ChoiceValue) {
            return (ChoiceValue) value;
        } else if (value != null) {
            // Any other non-null input is read as a tagged element. Its tag must be 0 or 1, or the
            // private constructor throws IllegalArgumentException.
            return new ChoiceValue(TaggedElement.getInstance(value, 128));
        } else {
            return null;
        }
    }

    public static ChoiceValue createFirst(ElementSequence value) {
        return new ChoiceValue(0, value);
    }

    public static ChoiceValue createSecond(ElementSequence value) {
        return new ChoiceValue(1, value);
    }

    private ChoiceValue(TaggedElement element) {
        choice = element.getTagNumber();
        if (choice != 0 && choice != 1) {
            throw new IllegalArgumentException("invalid choice value " + element.getTagNumber());
        }
        // Either alternative's content is always read as an ElementSequence.
        value = ElementSequence.getInstance(element.getBaseObject());
    }

    /**
     * Builder for a choice value.
     */
    public static class Builder {

        /**
         * The index of the chosen alternative.
         */
        private int choice;
        /**
         * The value of the chosen alternative.
         */
        private Encodable value;

        /**
         * Set the value for the builder.
         *
         * @param value The value to use
         * @return this builder
         */
        public Builder setValue(EncodableElement value) {
            this.value = value;
            return this;
        }

        /**
         * Set the choice for the builder.
         * @param choice The index of the alternative
         * @return this builder
         */
        public Builder setChoice(int choice) {
            this.choice = choice;
            return this;
        }

        /**
         * Create the choice value.
         *
         * @return A new choice value
         */
        public ChoiceValue build() {
            // Unset fields give choice 0 and a null value.
            return new ChoiceValue(this.choice, this.value);
        }
    }
}
