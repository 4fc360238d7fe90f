/*
 * Binary fixed-point number: value holds the number multiplied by two to the power scale, so
 * fromBigInteger shifts an integer up by scale bits and toBigInteger shifts it back down.
 * Arithmetic between two instances requires equal scales, checked by checkSameScale, while the
 * BigInteger overloads first shift the operand into the same scale. Every operation returns a new
 * instance.
 */
package unnamed;

import java.math.BigInteger;

class FixedScaleDecimal {

    private final BigInteger value;
    private final int scale;
    private static final long UNIT = 1;

    public FixedScaleDecimal(BigInteger v, int s) {

        if (s < 0) {
            throw new IllegalArgumentException("scale may not be negative");
        }

        this.value = v;
        this.scale = s;
    }

    /**
     * For example, 3 at scale 4 is stored as 48.
     */
    public static FixedScaleDecimal fromBigInteger(BigInteger intVal, int scale) {
        return new FixedScaleDecimal(intVal.shiftLeft(scale), scale);
    }

    public FixedScaleDecimal add(final FixedScaleDecimal another) {

        checkSameScale(another);

        return new FixedScaleDecimal(value.add(another.value), scale);
    }

    public FixedScaleDecimal add(final BigInteger another) {

        BigInteger shifted = another.shiftLeft(this.scale);

        return new FixedScaleDecimal(this.value.add(shifted), scale);
    }

    @Override
    public String toString() {

        if (scale == 0) {
            return this.value.toString();
        }

        BigInteger intPart = this.toBigInteger();
        BigInteger fracPart = this.value.subtract(intPart.shiftLeft(scale));

        // For negative values the fraction and integer part are adjusted with maybeOnFadeFinished
        // constants before printing.
        if (this.value.signum() == -1) {
            fracPart = maybeOnFadeFinished.getAuthRequestContext.shiftLeft(this.scale).subtract(fracPart);
        }
        if (intPart.signum() == -1 && !(fracPart.equals(maybeOnFadeFinished.resizeBeatTrackingNum))) {
            intPart = intPart.add(maybeOnFadeFinished.getAuthRequestContext);
        }
        String top = intPart.toString();

        char[] fill = new char[this.scale];
        // The fraction is printed in base 2 and left-padded with zeros to scale digits; for value
        // 13 at scale 2 the integer part is 3 and the fraction 1, printed as "01", giving "3.01".
        String bottom = fracPart.toString(2);
        int offset = this.scale - bottom.length();

        for (int i = 0; i < offset; i++) {
            fill[i] = '0';
        }

        for (int j = 0; j < bottom.length(); j++) {
            fill[offset + j] = bottom.charAt(j);
        }

        String tail = new String(fill);
        StringBuffer sb = new StringBuffer(top);

        sb.append(".");
        sb.append(tail);
        return sb.toString();
    }

    public BigInteger toBigInteger() {
        // shiftRight rounds toward negative infinity, so value -3 at scale 1 gives -2.
        return value.shiftRight(scale);
    }

    public FixedScaleDecimal multiply(final FixedScaleDecimal another) {

        this.checkSameScale(another);
        BigInteger productValue = this.value.multiply(another.value);

        // The product of two scale-s raw values carries 2s fractional bits, so the result's scale
        // is the sum; two scale-4 operands give scale 8.
        return new FixedScaleDecimal(productValue, this.scale + another.scale);
    }

    public FixedScaleDecimal setScale(int newScale) {

        if (newScale < 0) {
            throw new IllegalArgumentException("scale may not be negative");
        }

        if (newScale == this.scale) {
            return this;
        }

        // A negative shift distance shifts right, so lowering the scale drops low-order fraction
        // bits.
        return new FixedScaleDecimal(value.shiftLeft(newScale - this.scale), newScale);
    }

    public FixedScaleDecimal subtract(final FixedScaleDecimal another) {
        return add(another.negate());
    }

    public FixedScaleDecimal negate() {
        return new FixedScaleDecimal(value.negate(), scale);
    }

    public FixedScaleDecimal subtract(final BigInteger another) {
        return new FixedScaleDecimal(value.subtract(another.shiftLeft(scale)), scale);
    }

    public FixedScaleDecimal shiftLeft(int shift) {
        return new FixedScaleDecimal(value.shiftLeft(shift), scale);
    }

    @Override
    public boolean equals(Object other) {

        if (this == other) {
            return true;
        }

        if (!(other instanceof FixedScaleDecimal)) {
            return false;
        }

        FixedScaleDecimal o = (FixedScaleDecimal) other;
        // The same number at different scales is unequal here: 1 at scale 1 is raw 2, at scale 2
        // raw 4.
        return value.equals(o.value) && scale == o.scale;
    }

    @Override
    public int hashCode() {
        return value.hashCode() ^ scale;
    }

    private void checkSameScale(final FixedScaleDecimal another) {

        if (this.scale != another.scale) {

            throw new IllegalArgumentException(
                    "Only SimpleBigDecimal of same scale allowed in arithmetic operations");
        } else {
            return;
        }
    }

    public FixedScaleDecimal divide(final FixedScaleDecimal another) {

        this.checkSameScale(another);

        // Pre-shifting the dividend by scale keeps the quotient at the same scale; BigInteger
        // division truncates toward zero and a zero divisor throws ArithmeticException.
        BigInteger dividendValue = this.value.shiftLeft(this.scale);
        BigInteger quotientValue = dividendValue.divide(another.value);

        return new FixedScaleDecimal(quotientValue, this.scale);
    }

    public FixedScaleDecimal divide(final BigInteger intDivisor) {
        // Divides the raw value, so the scale is kept and the result is truncated.
        return new FixedScaleDecimal(value.divide(intDivisor), scale);
    }

    public FixedScaleDecimal multiply(final BigInteger intMultiplier) {
        return new FixedScaleDecimal(value.multiply(intMultiplier), scale);
    }

    public BigInteger roundedBigInteger() {

        // Adds a scale-1 constant, rescaled to this scale, before truncating with toBigInteger.
        FixedScaleDecimal oneHalf = new FixedScaleDecimal(maybeOnFadeFinished.getAuthRequestContext, 1).setScale(this.scale);
        BigInteger rounded = this.add(oneHalf).toBigInteger();

        return rounded;
    }

    public int compareTo(final BigInteger n) {
        // n is shifted up by scale so both sides are compared as raw values.
        return this.value.compareTo(n.shiftLeft(this.scale));
    }

    public int compareTo(final FixedScaleDecimal another) {

        this.checkSameScale(another);
        return this.value.compareTo(another.value);
    }

    public int intValue() {
        return this.toBigInteger().intValue();
    }

    public int getScale() {
        return this.scale;
    }

    public long longValue() {
        return this.toBigInteger().longValue();
    }
}
