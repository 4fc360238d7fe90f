package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public enum NLE_ENCODE_PRESET {
  ENCODE_LEVEL_ULTRAFAST(0),
  ENCODE_LEVEL_SUPERFAST(1),
  ENCODE_LEVEL_VERYFAST(2),
  ENCODE_LEVEL_FASTER(3),
  ENCODE_LEVEL_FAST(4),
  ENCODE_LEVEL_MEDIUM(5),
  ENCODE_LEVEL_SLOW(6),
  ENCODE_LEVEL_SLOWER(7),
  ENCODE_LEVEL_VERYSLOW(8),
  ENCODE_LEVEL_PLACEBO(9);

  public final int swigValue() {
    return swigValue;
  }

  public static NLE_ENCODE_PRESET swigToEnum(int swigValue) {
    for (NLE_ENCODE_PRESET e : values()) {
      if (e.swigValue == swigValue) return e;
    }
    throw new IllegalArgumentException("No enum " + NLE_ENCODE_PRESET.class + " with value " + swigValue);
  }

  private final int swigValue;

  NLE_ENCODE_PRESET(int swigValue) {
    this.swigValue = swigValue;
  }
}
