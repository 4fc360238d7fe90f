/*
 * Immutable mean-and-count value that compares equal to any MeanData with the same mean bits and
 * the same count.
 */
package unnamed;

@Deprecated
final class SimpleMeanData extends AggregationValues.MeanData {
    private final long count;
    private final double mean;

    SimpleMeanData(double mean, long count) {
        this.mean = mean;
        this.count = count;
    }

    @Override
    public double getMean() {
        return this.mean;
    }

    @Override
    public long getCount() {
        return this.count;
    }

    @Override
    public String toString() {
        return "MeanData{mean=" + this.mean + ", count=" + this.count + "}";
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof AggregationValues.MeanData)) {
            return false;
        }
        AggregationValues.MeanData that = (AggregationValues.MeanData) other;
        // Comparing doubleToLongBits makes NaN equal to NaN and tells 0.0 apart from -0.0.
        if (Double.doubleToLongBits(this.mean) != Double.doubleToLongBits(that.getMean()) || this.count != that.getCount()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds each 64-bit value to 32 bits with high XOR low, then mixes them with the
        // multiplier 1000003, using the same fields as equals.
        return (((int) (((Double.doubleToLongBits(this.mean) >>> 32) ^ Double.doubleToLongBits(this.mean)) ^ 1000003)) * 1000003) ^ ((int) ((this.count >>> 32) ^ this.count));
    }
}
