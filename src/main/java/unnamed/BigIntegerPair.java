/*
 * Immutable holder that fixes two BigInteger references at construction, exposed as public final
 * fields.
 */
package unnamed;

import java.math.BigInteger;

/**
 * Holds two BigInteger values.
 */
class BigIntegerPair {
  public final BigInteger first;

  public final BigInteger second;

  public BigIntegerPair(BigInteger first, BigInteger second) {
    this.first = first;
    this.second = second;
  }
}
