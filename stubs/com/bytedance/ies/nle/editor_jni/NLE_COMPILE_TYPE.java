package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public enum NLE_COMPILE_TYPE {
  COMPILE_TYPE_MP4(0),
  COMPILE_TYPE_GIF(1),
  COMPILE_TYPE_HIGH_GIF(2);

  public final int swigValue() {
    return swigValue;
  }

  public static NLE_COMPILE_TYPE swigToEnum(int swigValue) {
    for (NLE_COMPILE_TYPE e : values()) {
      if (e.swigValue == swigValue) return e;
    }
    throw new IllegalArgumentException("No enum " + NLE_COMPILE_TYPE.class + " with value " + swigValue);
  }

  private final int swigValue;

  NLE_COMPILE_TYPE(int swigValue) {
    this.swigValue = swigValue;
  }
}
