/*
 * Builds readable toString output and offers a null fallback helper. A ToStringHelper starts with
 * a class name and keeps an ordered linked chain of optional name and value entries. Each add call
 * appends one entry at the tail and returns the same helper so calls can be chained. Nothing is
 * formatted until toString walks the chain from the head.
 */
package unnamed;

import java.util.Arrays;

public final class ObjectHelper {

    public static ToStringHelper toStringHelper(Object self) {
        return new ToStringHelper(self.getClass().getSimpleName());
    }

    public static ToStringHelper toStringHelper(Class<?> clazz) {
        return new ToStringHelper(clazz.getSimpleName());
    }

    public static ToStringHelper toStringHelper(String className) {
        return new ToStringHelper(className);
    }

    /**
     * Returns first when it is not null, otherwise second, and throws only when both are null.
     */
    public static <T> T firstNonNull(@MaybeNull T first, @MaybeNull T second) {
        if (first != null) {
            return first;
        }
        if (second == null) {
            throw new NullPointerException("Both parameters are null");
        }
        return second;
    }

    /**
     * Not thread-safe: adds and the omitNullValues setting change shared fields without
     * synchronization.
     */
    public static final class ToStringHelper {

        /**
         * An empty sentinel node, so entries start at head.next and addHolder never has to handle
         * an empty list.
         */
        private final ValueHolder head;
        /**
         * Always the last node, which makes each append constant-time.
         */
        private ValueHolder tail;
        /**
         * Once set, it cannot be turned off, and it is applied when toString runs rather than when
         * values are added.
         */
        private boolean omitNullValues;
        private final String className;

        private ToStringHelper(String className) {
            this.head = new ValueHolder();
            this.tail = this.head;
            this.omitNullValues = false;
            this.className = Checks.checkNotNull(className);
        }

        public ToStringHelper omitNullValues() {
            this.omitNullValues = true;
            return this;
        }

        public ToStringHelper add(String name, @MaybeNull Object value) {
            return this.addNamedValue(name, value);
        }

        public ToStringHelper add(String s, boolean value) {
            return this.addNamedValue(s, String.valueOf(value));
        }

        public ToStringHelper add(String s, char value) {
            return this.addNamedValue(s, String.valueOf(value));
        }

        public ToStringHelper add(String s, double value) {
            return this.addNamedValue(s, String.valueOf(value));
        }

        public ToStringHelper add(String s, float value) {
            return this.addNamedValue(s, String.valueOf(value));
        }

        public ToStringHelper add(String s, int value) {
            return this.addNamedValue(s, String.valueOf(value));
        }

        public ToStringHelper add(String s, long value) {
            return this.addNamedValue(s, String.valueOf(value));
        }

        public ToStringHelper add(@MaybeNull Object value) {
            return this.addValue(value);
        }

        public ToStringHelper add(boolean value) {
            return this.addValue(String.valueOf(value));
        }

        public ToStringHelper add(char value) {
            return this.addValue(String.valueOf(value));
        }

        public ToStringHelper add(double value) {
            return this.addValue(String.valueOf(value));
        }

        public ToStringHelper add(float value) {
            return this.addValue(String.valueOf(value));
        }

        public ToStringHelper add(int value) {
            return this.addValue(String.valueOf(value));
        }

        public ToStringHelper add(long value) {
            return this.addValue(String.valueOf(value));
        }

        @Override
        public String toString() {
            // Reads the flag once so the whole output uses one setting.
            boolean omitNullValuesSnapshot = this.omitNullValues;
            // Starts empty so that no comma comes before the first printed entry.
            String nextSeparator = "";
            StringBuilder builder = new StringBuilder(32).append(this.className).append('{');
            for (ValueHolder valueHolder = this.head.next; valueHolder != null; valueHolder = valueHolder.next) {
                Object value = valueHolder.value;
                // Skipped entries also skip the separator, so for a helper named Point with
                // add("x", 1), add(null) and omitNullValues, the result is Point{x=1} and not
                // Point{x=1, }.
                if (omitNullValuesSnapshot && (value == null)) {
                    continue;
                }
                builder.append(nextSeparator);
                nextSeparator = ", ";

                // Unnamed entries from the single-argument add methods print only their value.
                if (valueHolder.name != null) {
                    builder.append(valueHolder.name).append('=');
                }

                if ((value != null) && value.getClass().isArray()) {
                    // Print the array by content, without the surrounding brackets of the wrapper
                    Object[] objectArray = {value};
                    String arrayString = Arrays.deepToString(objectArray);
                    // For an int array {1, 2}, deepToString gives "[[1, 2]]", and taking
                    // characters 1 up to length minus 1 leaves "[1, 2]".
                    builder.append(arrayString, 1, arrayString.length() - 1);
                } else {
                    // A null value that is not omitted appears as the text null.
                    builder.append(value);
                }
            }
            return builder.append('}').toString();
        }

        /**
         * Links a new empty node after the current tail and makes it the new tail, preserving
         * insertion order.
         */
        private ValueHolder addHolder() {
            ValueHolder valueHolder = new ValueHolder();
            this.tail.next = valueHolder;
            this.tail = valueHolder;
            return valueHolder;
        }

        private ToStringHelper addValue(@MaybeNull Object value) {
            this.addHolder().value = value;
            return this;
        }

        private ToStringHelper addNamedValue(String name, @MaybeNull Object value) {
            ValueHolder valueHolder = this.addHolder();
            valueHolder.value = value;
            valueHolder.name = Checks.checkNotNull(name);
            return this;
        }

        /**
         * One entry in the chain: its name is null for unnamed values, and next is null on the
         * last node.
         */
        static final class ValueHolder {

            @MaybeNull
            ValueHolder next;

            @MaybeNull
            String name;

            @MaybeNull
            Object value;

            private ValueHolder() {
            }
        }
    }

    private ObjectHelper() {
    }
}
