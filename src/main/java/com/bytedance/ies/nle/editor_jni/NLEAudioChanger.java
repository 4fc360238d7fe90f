/*
 * Enumerates voice-change choices with int codes shared with native code. NONE is fixed at 0 and
 * each later constant takes the next number through SwigNext, so BOY is 1 and MONSTER is 5.
 */
package com.bytedance.ies.nle.editor_jni;

public enum NLEAudioChanger {
  NONE(0),
  BOY,
  GIRL,
  LOLI,
  UNCLE,
  MONSTER;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Tries the array slot first, which works because codes equal ordinals here; for example, 3
   * gives LOLI. Otherwise it scans every constant and throws IllegalArgumentException for an
   * unknown code such as 6.
   */
  public static NLEAudioChanger swigToEnum(int swigValue) {
    NLEAudioChanger[] swigValues = NLEAudioChanger.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (NLEAudioChanger swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + NLEAudioChanger.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private NLEAudioChanger() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private NLEAudioChanger(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private NLEAudioChanger(NLEAudioChanger swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
