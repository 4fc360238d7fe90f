/*
 * Immutable holder of one long value for ValueHolder's long-value type; equality compares the
 * stored number with any AbstractLongValue.
 */
package unnamed;

final class ValueLong
        extends ValueHolder.AbstractLongValue
{
    private final long value;

    ValueLong(long value) {super();this.value = value;}

    @Override
    long getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "ValueLong{" +
               "value=" + value +
               "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof ValueHolder.AbstractLongValue) {
            ValueHolder.AbstractLongValue that = (
                    ValueHolder.AbstractLongValue) o;
            return (this.value == that.getValue());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // Folds the high 32 bits into the low ones before the int cast; e.g. value 5 gives 1000003
        // ^ 5 = 1000006.
        h$ ^= (value >>> 32) ^ value;
        return (int) h$;
    }

}
