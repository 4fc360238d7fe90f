/*
 * Lists two algorithm choices with explicit int codes shared with native code, UM as 0 and COVE as
 * 1. swigValue gives a constant's code and swigToEnum turns a code back into a constant.
 */
package com.bytedance.ies.nle.editor_jni;

public enum NLEAutoFillAlgType {
  UM(0),
  COVE(1);

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Codes match array positions here, so 1 returns COVE from the fast path. Any other value, such
   * as 2, fails both the slot check and the scan and throws IllegalArgumentException.
   */
  public static NLEAutoFillAlgType swigToEnum(int swigValue) {
    NLEAutoFillAlgType[] swigValues = NLEAutoFillAlgType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (NLEAutoFillAlgType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + NLEAutoFillAlgType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private NLEAutoFillAlgType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private NLEAutoFillAlgType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private NLEAutoFillAlgType(NLEAutoFillAlgType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
