/*
 * Immutable holder for one double sum, with value equality against any DoubleSumData.
 */
package unnamed;

final class DoubleSumDataImpl extends AggregateData.DoubleSumData {
    private final double sum;

    DoubleSumDataImpl(double sum) {
        this.sum = sum;
    }

    @Override // unnamed.AggregateData.DoubleSumData
    public double getSum() {
        return this.sum;
    }

    @Override // java.lang.Object
    public String toString() {
        return "SumDataDouble{sum=" + this.sum + "}";
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // Comparing bit patterns makes NaN equal NaN and keeps 0.0 distinct from -0.0.
        return obj == this || ((obj instanceof AggregateData.DoubleSumData) && Double.doubleToLongBits(this.sum) == Double.doubleToLongBits(((AggregateData.DoubleSumData) obj).getSum()));
    }

    @Override // java.lang.Object
    public int hashCode() {
        // XORs the high and low 32 bits of the sum's bit pattern, then mixes in a fixed constant.
        return (int) (1000003 ^ (Double.doubleToLongBits(this.sum) >>> 32 ^ Double.doubleToLongBits(this.sum)));
    }
}
