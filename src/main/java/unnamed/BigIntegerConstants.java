/*
 * Interface fields are implicitly public static final, so these small BigInteger values serve as
 * shared constants for implementing code.
 */
package unnamed;

import java.math.BigInteger;

/**
 * Some BigInteger constants.
 */
public interface BigIntegerConstants {

  BigInteger ZERO = BigInteger.valueOf(0);
  BigInteger ONE = BigInteger.valueOf(1);
  BigInteger TWO = BigInteger.valueOf(2);
  BigInteger THREE = BigInteger.valueOf(3);
  BigInteger FOUR = BigInteger.valueOf(4);

  BigInteger EIGHT = BigInteger.valueOf(8);
}
