package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public enum NLECurveSpeedType {
  NONE(0),
  CUSTOM(1);

  public final int swigValue() {
    return swigValue;
  }

  public static NLECurveSpeedType swigToEnum(int swigValue) {
    for (NLECurveSpeedType e : values()) {
      if (e.swigValue == swigValue) return e;
    }
    throw new IllegalArgumentException("No enum " + NLECurveSpeedType.class + " with value " + swigValue);
  }

  private final int swigValue;

  NLECurveSpeedType(int swigValue) {
    this.swigValue = swigValue;
  }
}
