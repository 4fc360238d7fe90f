/*
 * Holds an identifier limited to the unsigned 32-bit range 0 to MAX_ID and converts it to and from
 * BigIntegerValue.
 */
package unnamed;

import java.math.BigInteger;

public class UnsignedId extends Identifier {

  //max long fitting max unsigned int
  public static final long MAX_ID = 0xffffffffL;

  private final long id;

  @Override
  public IdentifierValue toValue() {
    return new BigIntegerValue(id);
  }

  /**
   * @return the id as a long.
   */
  public long getId() {
    return id;
  }

  /**
   * An existing UnsignedId is returned as is and null gives null; anything else goes through
   * BigIntegerValue, so out-of-range input throws.
   */
  public static UnsignedId from(Object o) {
    if (o instanceof UnsignedId) {
      return (UnsignedId) o;
    }
    if (o != null) {
      return new UnsignedId(BigIntegerValue.fromObject(o));
    }
    return null;
  }

  private static long toLong(BigInteger bigInteger) {
    // 2^32 needs 33 bits and is rejected here; a negative value can pass this check, but the long
    // constructor then rejects it.
    if (bigInteger.bitLength() > 32) {
      throw new IllegalArgumentException("id out of range");
    }
    return bigInteger.longValue();
  }

  private UnsignedId(BigIntegerValue id) {
    this(toLong(id.toBigInteger()));
  }

  public UnsignedId(long id) {
    if (id < 0 || id > MAX_ID) {
      throw new IllegalArgumentException("id out of range");
    }
    this.id = id;
  }
}
