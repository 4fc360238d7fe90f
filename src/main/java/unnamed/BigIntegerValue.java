/*
 * Wraps a BigInteger as an IdentifiedValue with type id 1; equals and hashCode both use only the
 * wrapped number, so wrappers of equal numbers are equal and hash alike.
 */
package unnamed;

import java.math.BigInteger;

class BigIntegerValue implements IdentifiedValue {

    protected final BigInteger value;

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public int typeId() {
        return 1;
    }

    @Override
    public BigInteger value() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // The instanceof test also accepts subclasses, which then compare by their wrapped number
        // alone.
        if (!(o instanceof BigIntegerValue))
            return false;

        BigIntegerValue that = (BigIntegerValue) o;

        return this.value.equals(that.value);
    }

    BigIntegerValue(BigInteger value) {
        this.value = value;
    }
}
