package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public enum NLE_ENCODE_PROFILE {
  ENCODE_PROFILE_UNKNOWN(0),
  ENCODE_PROFILE_BASELINE(1),
  ENCODE_PROFILE_MAIN(2),
  ENCODE_PROFILE_HIGH(3);

  public final int swigValue() {
    return swigValue;
  }

  public static NLE_ENCODE_PROFILE swigToEnum(int swigValue) {
    for (NLE_ENCODE_PROFILE e : values()) {
      if (e.swigValue == swigValue) return e;
    }
    throw new IllegalArgumentException("No enum " + NLE_ENCODE_PROFILE.class + " with value " + swigValue);
  }

  private final int swigValue;

  NLE_ENCODE_PROFILE(int swigValue) {
    this.swigValue = swigValue;
  }
}
