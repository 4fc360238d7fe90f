/*
 * Pairs a BigInteger value with the ValueIndex held by IndexedValue and exposes the value
 * read-only.
 */
package unnamed;

import java.math.BigInteger;

public class BigNumber extends IndexedValue {

    private BigInteger value;

    public BigInteger getValue() {
        return value;
    }

    public BigNumber(BigInteger value, ValueIndex index) {
        super(index);
        this.value = value;
    }
}
