package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public enum NLESeekFlag {
  EDITOR_SEEK_FLAG_OnGoing(0),
  EDITOR_SEEK_FLAG_LastSeek(1);

  public final int swigValue() {
    return swigValue;
  }

  public static NLESeekFlag swigToEnum(int swigValue) {
    for (NLESeekFlag e : values()) {
      if (e.swigValue == swigValue) return e;
    }
    throw new IllegalArgumentException("No enum " + NLESeekFlag.class + " with value " + swigValue);
  }

  private final int swigValue;

  NLESeekFlag(int swigValue) {
    this.swigValue = swigValue;
  }
}
