/*
 * Value holder that also exposes its value as a BigInteger.
 */
package unnamed;

import java.math.BigInteger;

public interface BigIntegerHolder extends ValueHolder {
    BigInteger getBigInteger();
}
