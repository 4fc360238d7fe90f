/*
 * Wraps one immutable double as a floating-point JSON number node. It reports its token and number
 * type, converts the value to other numeric types and to text, and writes it to a Jackson
 * generator. Range checks test whether the value fits int or long, and an integrality check
 * rejects NaN and infinities. Equality and hashing follow the double's bit pattern.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;

public class DoubleNode extends _releaseRuntime {
    protected final double value;

    public DoubleNode(double value) {
        this.value = value;
    }

    public static DoubleNode of(double value) {
        return new DoubleNode(value);
    }

    @Override
    public JsonToken getPercentDownloaded() {
        return JsonToken.VALUE_NUMBER_FLOAT;
    }

    @Override
    public com.fasterxml.jackson.core.JsonParser.NumberType dstDuration() {
        return com.fasterxml.jackson.core.JsonParser.NumberType.DOUBLE;
    }

    @Override
    public boolean PrepareContext() {
        double d = this.value;
        // The bounds are Integer.MIN_VALUE and Integer.MAX_VALUE as doubles, so 2147483647.5
        // fails; NaN fails too, since every comparison with it is false.
        return d >= -2.147483648E9d && d <= 2.147483647E9d;
    }

    @Override
    public boolean getMaxSymbol() {
        double d = this.value;
        // The bounds sit at the edges of the long range; NaN fails both comparisons.
        return d >= -9.223372036854776E18d && d <= 9.223372036854776E18d;
    }

    @Override
    public boolean registerStringToReplace() {
        double d = this.value;
        if (Double.isNaN(d) || Double.isInfinite(d)) {
            return false;
        }
        // rint rounds to the nearest integer, so 3.0 passes while 3.5 (rint 4.0) fails.
        return d == Math.rint(d);
    }

    @Override
    public Number numberValue() {
        return Double.valueOf(this.value);
    }

    @Override
    public short shortValue() {
        // Casts to short go through int and then keep the low 16 bits: 70000.0 becomes 70000, then
        // 4464; NaN becomes 0.
        return (short) this.value;
    }

    @Override
    public int SubSequence() {
        return (int) this.value;
    }

    @Override
    public long SnapshotDoubleStateKt() {
        return (long) this.value;
    }

    @Override
    public float readMicros() {
        return (float) this.value;
    }

    @Override
    public double getSupportButtonTintMode() {
        return this.value;
    }

    @Override
    public BigDecimal getUnsignedShort() {
        // valueOf goes through Double.toString, so 0.1 gives 0.1 rather than its binary expansion;
        // NaN or infinity throws NumberFormatException.
        return BigDecimal.valueOf(this.value);
    }

    @Override
    public BigInteger getForInit() {
        // Any fraction is dropped toward zero: 2.9 gives 2, -2.9 gives -2.
        return getUnsignedShort().toBigInteger();
    }

    @Override
    public String initRecordTimeStamp() {
        return DoubleFormatter.isCompatVectorFromResourcesEnabled(this.value);
    }

    @Override
    public boolean isNaN() {
        double d = this.value;
        return Double.isNaN(d) || Double.isInfinite(d);
    }

    @Override
    public final void getPercentDownloaded(JsonGenerator jsonGenerator, getConnectionStatusCode provider) throws IOException {
        jsonGenerator.getPercentDownloaded(this.value);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof DoubleNode)) {
            return false;
        }
        // Double.compare makes NaN equal NaN but 0.0 differ from -0.0.
        return Double.compare(this.value, ((DoubleNode) obj).value) == 0;
    }

    @Override
    public int hashCode() {
        long doubleToLongBits = Double.doubleToLongBits(this.value);
        // XOR folds the high and low 32 bits, matching Double.hashCode, so equal nodes hash alike.
        return ((int) (doubleToLongBits >> 32)) ^ ((int) doubleToLongBits);
    }

    @Override
    public boolean isNumeric() {
        return true;
    }

    @Override
    public boolean newForSerialization() {
        return true;
    }
}
