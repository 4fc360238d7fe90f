/*
 * Holds three BigInteger values on top of the NumberKeyParams base, which it builds with false and
 * the given GroupParams. Equality and hashing combine all three values with the base class's own
 * equals and hashCode.
 */
package unnamed;

import java.math.BigInteger;

public class BigIntegerTriple extends NumberKeyParams {

  private BigInteger first;
  private BigInteger second;
  private BigInteger third;

  @Override
  public int hashCode() {
    // XOR of four hashes, so objects that are equal under equals hash alike; a null field throws
    // here.
    return first.hashCode() ^ second.hashCode() ^ third.hashCode() ^ super.hashCode();
  }

  public BigInteger getThird() {
    return third;
  }

  public BigInteger getSecond() {
    return second;
  }

  public BigInteger getFirst() {
    return first;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof BigIntegerTriple)) {
      return false;
    }
    BigIntegerTriple other = (BigIntegerTriple) o;
    return other.getFirst().equals(first) && other.getSecond().equals(second)
            && other.getThird().equals(third) && super.equals(o);
  }

  public BigIntegerTriple(GroupParams creator, BigInteger first, BigInteger second, BigInteger third) {
    super(false, creator);
    this.first = first;
    this.second = second;
    this.third = third;
  }
}
