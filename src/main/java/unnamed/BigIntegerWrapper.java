/*
 * Key parameters that add one BigInteger to the base fields, passing false and the group
 * parameters to the superclass. Equality and hashing combine this value with the superclass's.
 */
package unnamed;

import java.math.BigInteger;

/**
 * Key parameters carrying an additional BigInteger value.
 */
public class BigIntegerWrapper extends BaseKeyParameters {
  private BigInteger value;

  @Override
  public int hashCode() {
    return value.hashCode() ^ super.hashCode();
  }

  public BigInteger getValue() {
    return value;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof BigIntegerWrapper))
      return false;
    // The values are compared first, so superclass equality is checked only when both values
    // match.
    if (!((BigIntegerWrapper) obj).getValue().equals(value))
      return false;
    return super.equals(obj);
  }

  public BigIntegerWrapper(BigInteger value, GroupParameters model) {
    super(false, model);
    this.value = value;
  }
}
