/*
 * Immutable value object wrapping a non-null Long, with equality and hashing based on that Long.
 */
package unnamed;

final class LongAttributeValue extends AppRestartPoint.LongValue {

    /* package */ LongAttributeValue(Long longValue)
    {

        // Rejecting null here means equals, hashCode and toString never see a null field.
        if (longValue == null) {
            throw new NullPointerException("Null longValue");
        }
        this.longValue = longValue;

    }

    private final Long longValue;

    @Override
     Long getLongValue() {
        return longValue;
    }

    @Override
    public String toString() {
        return "AttributeValueLong{"
                + "longValue=" + longValue
                + "}";
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this) {
            return true;
        }
        // Equal to any AppRestartPoint.LongValue whose getLongValue equals this Long, not only to
        // other LongAttributeValue instances.
        if (o instanceof AppRestartPoint.LongValue) {
            AppRestartPoint.LongValue that = (AppRestartPoint.LongValue) o;
            return longValue.equals(that.getLongValue());
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= longValue.hashCode();
        return h$;
    }
}
