package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public enum NLE_ENCODE_STANDARD {
  ENCODE_STANDARD_H264(0),
  ENCODE_STANDARD_ByteVC1(1),
  ENCODE_STANDARD_MPEG4(2);

  public final int swigValue() {
    return swigValue;
  }

  public static NLE_ENCODE_STANDARD swigToEnum(int swigValue) {
    for (NLE_ENCODE_STANDARD e : values()) {
      if (e.swigValue == swigValue) return e;
    }
    throw new IllegalArgumentException("No enum " + NLE_ENCODE_STANDARD.class + " with value " + swigValue);
  }

  private final int swigValue;

  NLE_ENCODE_STANDARD(int swigValue) {
    this.swigValue = swigValue;
  }
}
