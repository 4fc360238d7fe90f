/*
 * Enum of quality levels with explicit integers: Q480P is 1, and each later constant is the
 * previous value plus one, giving 1 through 5. swigValue sends the integer across JNI and
 * swigToEnum maps it back to a constant.
 */
package com.bytedance.ies.nle.editor_jni;

public enum Quaility {
  Q480P(1),
  Q720P(1 + 1),
  /**
   * Reads Q720P, which is already built because constants are constructed in order, so the value
   * is 3.
   */
  Q1080P(Q720P.swigValue() + 1),
  Q1440P(Q1080P.swigValue() + 1),
  Q2160P(Q1440P.swigValue() + 1);

  public final int swigValue() {
    return swigValue;
  }

  public static Quaility swigToEnum(int swigValue) {
    Quaility[] swigValues = Quaility.class.getEnumConstants();
    // Values start at 1, so the index test never matches. For swigToEnum(2), index 2 holds Q1080P
    // with value 3, so the loop runs and returns Q720P. For 5 the index is out of range and the
    // loop finds Q2160P. For 0 or 6 the loop finds nothing and the method throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (Quaility swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + Quaility.class + " with value " + swigValue);
  }

  private Quaility(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  private Quaility(Quaility swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  @SuppressWarnings("unused")
  private Quaility() {
    this.swigValue = SwigNext.next++;
  }

  private final int swigValue;

  static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
