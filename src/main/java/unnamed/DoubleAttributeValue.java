/*
 * Holds one non-null Double as an immutable AppRestartPoint.getJSHierarchy, returned by
 * getPercentDownloaded, with equality and hashing based only on that value.
 */
package unnamed;

final class DoubleAttributeValue extends AppRestartPoint.getJSHierarchy {

    private final Double doubleValue;

    DoubleAttributeValue(Double doubleValue) {
        // Rejecting null here lets toString, equals and hashCode use doubleValue without null
        // checks.
        if (doubleValue == null) {
            throw new NullPointerException("Null doubleValue");
        }
        this.doubleValue = doubleValue;
    }

    @Override
    Double getPercentDownloaded() {
        return doubleValue;
    }

    @Override
    public String toString() {
        return "AttributeValueDouble{"
                + "doubleValue=" + doubleValue
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any getJSHierarchy with an equal getPercentDownloaded matches; Double.equals treats NaN
        // as equal to NaN but 0.0 and -0.0 as different.
        if (o instanceof AppRestartPoint.getJSHierarchy) {
            AppRestartPoint.getJSHierarchy that = (AppRestartPoint.getJSHierarchy) o;
            return (this.doubleValue.equals(that.getPercentDownloaded()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The result is 1000003 XOR doubleValue.hashCode().
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= doubleValue.hashCode();
        return h$;
    }

}
