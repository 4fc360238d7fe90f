/*
 * Supplies a date range input with a fixed value: every instance from create returns the one
 * shared static InputValue built by InputValue.createDefault.
 */
package unnamed;

public abstract class DateRangeInput {

    static final class DefaultInput extends DateRangeInput {

        private final static InputValue value =  InputValue.createDefault();

        private DefaultInput() { }

        @Override
        public InputValue getValue() {
            return value;
        }
    }

    public static DateRangeInput create() {
        return new DefaultInput();
    }

    public abstract InputValue getValue();
}
