/*
 * Immutable pairing of a double measure with a double value; a null measure is rejected at
 * construction. Equality holds against any DoubleMeasurement with an equal measure and the same
 * value bits.
 */
package unnamed;

final class MeasurementDouble extends Measurement.DoubleMeasurement {

    private final Measure.DoubleMeasure measure;
    private final double value;

    @Override
    public Measure getMeasure() {
        return getDoubleMeasure();
    }


    MeasurementDouble(Measure.DoubleMeasure measure, double value) {
        if (measure == null) {
            throw new NullPointerException("Null measure");
        } else {
            this.measure = measure;
            this.value = value;
        }
    }

    @Override
    public Measure.DoubleMeasure getDoubleMeasure() {
        return this.measure;
    }

    @Override
    public double getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return "MeasurementDouble{measure=" + this.measure + ", value=" + this.value + "}";
    }

    @Override
    public boolean equals(Object o) {
        boolean result;
        if (o == this) {
            result = true;
        } else if (o instanceof Measurement.DoubleMeasurement) {
            Measurement.DoubleMeasurement other = (Measurement.DoubleMeasurement)o;
            // Compares the values by their bit patterns, so NaN equals NaN while 0.0 and -0.0 are
            // not equal.
            result = this.measure.equals(other.getDoubleMeasure()) && Double.doubleToLongBits(this.value) == Double.doubleToLongBits(other.getValue());
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Multiplies the measure hash, XOR 1000003, by 1000003, XORs in the value's upper and
        // lower 32-bit halves, then truncates to int.
        return (int)(((long) (this.measure.hashCode() ^ 1000003) * 1000003L ^ (Double.doubleToLongBits(this.value) >>> 32 ^ Double.doubleToLongBits(this.value))));
    }

}
