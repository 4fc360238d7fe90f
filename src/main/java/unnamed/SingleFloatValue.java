/*
 * Wraps a float marked as an IEEE 754 single-precision value.
 */
package unnamed;

import co.nstant.in.cbor.model.SpecialType;

public class SingleFloatValue extends FloatValue {

  public SingleFloatValue(float value) {
    super(SpecialType.IEEE_754_SINGLE_PRECISION_FLOAT, value);
  }
}
