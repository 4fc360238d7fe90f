/*
 * Pairs a name string with a BigInteger value in an immutable holder that is set once here and
 * only read afterwards.
 */
package unnamed;

import java.math.BigInteger;

public class NamedBigInteger {
    private final String name;
    private final BigInteger value;

    public String getName() {
        return name;
    }

    public BigInteger getValue() {
        return value;
    }

    /**
     * Neither argument is checked, so either may be null.
     */
    public NamedBigInteger(String name, BigInteger value) {
        this.name = name;
        this.value = value;
    }
}
