/*
 * Extends HashType with one accessor that returns a BigInteger value.
 */
package unnamed;

import java.math.BigInteger;

public interface HasBigValue extends HashType {
    BigInteger getBigValue();
}
