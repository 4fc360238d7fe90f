package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public enum NLE_VIDEO_SOURCE_TYPE {
  MEDIA(0),
  CAMERA(1);

  public final int swigValue() {
    return swigValue;
  }

  public static NLE_VIDEO_SOURCE_TYPE swigToEnum(int swigValue) {
    for (NLE_VIDEO_SOURCE_TYPE e : values()) {
      if (e.swigValue == swigValue) return e;
    }
    throw new IllegalArgumentException("No enum " + NLE_VIDEO_SOURCE_TYPE.class + " with value " + swigValue);
  }

  private final int swigValue;

  NLE_VIDEO_SOURCE_TYPE(int swigValue) {
    this.swigValue = swigValue;
  }
}
