/*
 * Immutable holder of one double that counts as equal to any NumericValue.DoubleValue whose value
 * has the same bit pattern.
 */
package unnamed;

final class ValueDouble extends NumericValue.DoubleValue {
    private final double value;

    ValueDouble(double d) {
        this.value = d;
    }

    @Override
    double getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return "ValueDouble{value=" + this.value + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof NumericValue.DoubleValue) {
            // Comparing doubleToLongBits makes NaN equal to itself and keeps 0.0 and -0.0 apart,
            // unlike ==.
            return Double.doubleToLongBits(this.value) == Double.doubleToLongBits(((NumericValue.DoubleValue) obj).getValue());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // XORs the high and low 32 bits of the bit pattern, then XORs in 1000003 and keeps the low
        // int, so equal values hash alike.
        return (int) (((Double.doubleToLongBits(this.value) >>> 32) ^ Double.doubleToLongBits(this.value)) ^ 1000003);
    }
}
