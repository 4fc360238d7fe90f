package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public enum NLE_ENCODE_BITRATE_MODE {
  ENCODE_BITRATE_ABR(0),
  ENCODE_BITRATE_CRF(1),
  ENCODE_BITRATE_QP(2),
  ENCODE_BITRATE_VBR(3);

  public final int swigValue() {
    return swigValue;
  }

  public static NLE_ENCODE_BITRATE_MODE swigToEnum(int swigValue) {
    for (NLE_ENCODE_BITRATE_MODE e : values()) {
      if (e.swigValue == swigValue) return e;
    }
    throw new IllegalArgumentException("No enum " + NLE_ENCODE_BITRATE_MODE.class + " with value " + swigValue);
  }

  private final int swigValue;

  NLE_ENCODE_BITRATE_MODE(int swigValue) {
    this.swigValue = swigValue;
  }
}
