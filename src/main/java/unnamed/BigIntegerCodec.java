package unnamed;

import java.io.IOException;
import java.math.BigInteger;

/** Converts between byte arrays and big integers. */
public interface BigIntegerCodec {

  /**
   * Both directions declare IOException, so callers must handle a failed conversion.
   */
  byte[] toBytes(BigInteger first, BigInteger second) throws IOException;

  BigInteger[] toBigIntegers(byte[] bytes) throws IOException;
}
