/*
 * Wraps one ParameterSet and bases equality and hashing only on it. Two holders whose values are
 * both null are equal and hash to 0. Otherwise equals and hashCode pass to the ParameterSet.
 */
package unnamed;

public class ValueHolder extends ParameterBase {
  private ParameterSet value;

  @Override
  public int hashCode() {
    return this.value != null ? this.value.hashCode() : 0;
  }

  public ParameterSet getValue()
  {
    return this.value;
  }

  @Override
  public boolean equals(Object obj) {
    // instanceof is false for null, so equals(null) returns false. Any subclass instance with an
    // equal value compares equal.
    if(!(obj instanceof ValueHolder))
    {
      return false;
    }

    ValueHolder other = (ValueHolder)obj;

    final Object thisValue = this.value;
    final Object otherValue = other.getValue();

    if (thisValue == null) {
      return otherValue == null;
    } else {
      return thisValue.equals(otherValue);
    }
  }

  protected ValueHolder(boolean failFast,
    ParameterSet value) {
    super(failFast);

    this.value = value;
  }
}
