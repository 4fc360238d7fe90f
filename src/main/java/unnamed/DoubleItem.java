package unnamed;

import java.util.Objects;

import co.nstant.in.cbor.model.SpecialType;

public class DoubleItem extends SpecialItem {
  private final double value;

  public DoubleItem(double value) {
    super(SpecialType.IEEE_754_DOUBLE_PRECISION_FLOAT);
    this.value = value;
  }

  public double getValue() {
    return this.value;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof DoubleItem)) {
      return false;
    } else {
      DoubleItem other = (DoubleItem)o;
      // Compares with ==, so a NaN item never equals another, while 0.0 equals -0.0.
      return super.equals(o) && this.value == other.value;
    }
  }

  @Override
  public int hashCode() {
    // Objects.hashCode boxes the value and uses Double's bit-based hash; zero is
    // normalised so that 0.0 and -0.0, which compare equal, share a hash.
    return super.hashCode() ^ Objects.hashCode(this.value == 0.0 ? 0.0 : this.value);
  }

  @Override
  public String toString() {
    return String.valueOf(this.value);
  }
}
