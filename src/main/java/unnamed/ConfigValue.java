/*
 * Holds a single configuration value that is a string, boolean, long or double, and lets callers
 * branch on its type with match instead of casting. The static factories box the primitive and
 * pick the subclass. Each subclass passes its stored value to exactly one handler and ignores the
 * others. There are two match overloads: the older four-handler one has no double case, so a
 * double goes to onObject, while the five-handler one sends it to onDouble.
 */
package unnamed;

public abstract class ConfigValue {
    public static ConfigValue ofString(final String value) {
        return StringValue.create(value);
    }

    public static ConfigValue ofBoolean(final boolean value) {
        // The primitive is boxed first because BooleanValue.create takes a java.lang.Boolean.
        return BooleanValue.create(java.lang.Boolean.valueOf(value));
    }

    public static ConfigValue ofLong(final long value) {
        return LongValue.create(Long.valueOf(value));
    }

    public static ConfigValue ofDouble(final double value) {
        return DoubleValue.create(Double.valueOf(value));
    }

    /**
     * A package-private constructor means code outside this package cannot add new subclasses.
     */
    ConfigValue() {
    }

    /**
     * Passes the held value to the handler for its type; doubles go to {@code onObject}.
     */
    @Deprecated
    public abstract <T> T match(
        final ValueHandler<? super String, T> onString,
        final ValueHandler<? super java.lang.Boolean, T> onBoolean,
        final ValueHandler<? super Long, T> onLong,
        final ValueHandler<Object, T> onObject);

    /**
     * Calls the one handler that matches the stored type and returns its result. For example,
     * ofLong(5).match(s -> "s", b -> "b", l -> "long " + l, d -> "d", o -> "o") gives "long 5" and
     * none of the other handlers run. Callers should use this form so that doubles reach onDouble.
     */
    public abstract <T> T match(
        final ValueHandler<? super String, T> onString,
        final ValueHandler<? super java.lang.Boolean, T> onBoolean,
        final ValueHandler<? super Long, T> onLong,
        final ValueHandler<? super Double, T> onDouble,
        final ValueHandler<Object, T> onObject);

    /**
     * The string case: both overloads hand the value to onString.
     */
    abstract static class StringValue extends ConfigValue {
        static ConfigValue create(String value) {
            // Before the value is wrapped in the concrete impl, it goes through
            // Checks.checkNotNull with the label "stringValue".
            return new StringValueImpl(Checks.checkNotNull(value, "stringValue"));
        }

        /**
         * The concrete impl that create builds supplies this accessor.
         */
        abstract String stringValue();

        @Override
        public final <T> T match(
            final ValueHandler<? super String, T> onString,
            final ValueHandler<? super java.lang.Boolean, T> onBoolean,
            final ValueHandler<? super Long, T> onLong,
            final ValueHandler<Object, T> onObject) {
            return onString.handle(stringValue());
        }

        @Override
        @SuppressWarnings("deprecation")
        public final <T> T match(
            final ValueHandler<? super String, T> onString,
            final ValueHandler<? super java.lang.Boolean, T> onBoolean,
            final ValueHandler<? super Long, T> onLong,
            final ValueHandler<? super Double, T> onDouble,
            final ValueHandler<Object, T> onObject) {
            return onString.handle(stringValue());
        }
    }

    /**
     * The boolean case: both overloads hand the boxed value to onBoolean.
     */
    abstract static class BooleanValue extends ConfigValue {
        static ConfigValue create(java.lang.Boolean value) {
            return new BooleanValueImpl(Checks.checkNotNull(value, "booleanValue"));
        }

        abstract java.lang.Boolean booleanValue();

        @Override
        public final <T> T match(
            final ValueHandler<? super String, T> onString,
            final ValueHandler<? super java.lang.Boolean, T> onBoolean,
            final ValueHandler<? super Long, T> onLong,
            final ValueHandler<Object, T> onObject) {
            return onBoolean.handle(booleanValue());
        }

        @Override
        @SuppressWarnings("deprecation")
        public final <T> T match(
            final ValueHandler<? super String, T> onString,
            final ValueHandler<? super java.lang.Boolean, T> onBoolean,
            final ValueHandler<? super Long, T> onLong,
            final ValueHandler<? super Double, T> onDouble,
            final ValueHandler<Object, T> onObject) {
            return onBoolean.handle(booleanValue());
        }
    }

    /**
     * The long case: both overloads hand the boxed value to onLong.
     */
    abstract static class LongValue extends ConfigValue {
        static ConfigValue create(Long value) {
            return new LongValueImpl(Checks.checkNotNull(value, "longValue"));
        }

        abstract Long longValue();

        @Override
        public final <T> T match(
            final ValueHandler<? super String, T> onString,
            final ValueHandler<? super java.lang.Boolean, T> onBoolean,
            final ValueHandler<? super Long, T> onLong,
            final ValueHandler<Object, T> onObject) {
            return onLong.handle(longValue());
        }

        @Override
        @SuppressWarnings("deprecation")
        public final <T> T match(
            final ValueHandler<? super String, T> onString,
            final ValueHandler<? super java.lang.Boolean, T> onBoolean,
            final ValueHandler<? super Long, T> onLong,
            final ValueHandler<? super Double, T> onDouble,
            final ValueHandler<Object, T> onObject) {
            return onLong.handle(longValue());
        }
    }

    /**
     * The double case: which handler it reaches depends on the overload the caller uses.
     */
    abstract static class DoubleValue extends ConfigValue {
        static ConfigValue create(Double value) {
            return new DoubleValueImpl(Checks.checkNotNull(value, "doubleValue"));
        }

        abstract Double doubleValue();

        @Override
        public final <T> T match(
            final ValueHandler<? super String, T> onString,
            final ValueHandler<? super java.lang.Boolean, T> onBoolean,
            final ValueHandler<? super Long, T> onLong,
            final ValueHandler<Object, T> onObject) {
            // The old overload has no double handler, so the value is passed as a plain Object. A
            // caller that moves to the five-handler form will see doubles arrive at onDouble
            // instead.
            return onObject.handle(doubleValue());
        }

        @Override
        @SuppressWarnings("deprecation")
        public final <T> T match(
            final ValueHandler<? super String, T> onString,
            final ValueHandler<? super java.lang.Boolean, T> onBoolean,
            final ValueHandler<? super Long, T> onLong,
            final ValueHandler<? super Double, T> onDouble,
            final ValueHandler<Object, T> onObject) {
            // The five-handler form gives doubles their own typed handler.
            return onDouble.handle(doubleValue());
        }
    }
}
