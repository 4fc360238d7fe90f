package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public enum NLEError {
  SUCCESS(0),
  FAILED(-1),
  PARAM_INVALID(-2);

  public final int swigValue() {
    return swigValue;
  }

  public static NLEError swigToEnum(int swigValue) {
    for (NLEError e : values()) {
      if (e.swigValue == swigValue) return e;
    }
    throw new IllegalArgumentException("No enum " + NLEError.class + " with value " + swigValue);
  }

  private final int swigValue;

  NLEError(int swigValue) {
    this.swigValue = swigValue;
  }
}
