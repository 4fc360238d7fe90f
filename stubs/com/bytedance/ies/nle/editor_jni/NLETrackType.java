package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public enum NLETrackType {
  NONE(0),
  VIDEO(1),
  AUDIO(2),
  STICKER(3),
  EFFECT(4),
  FILTER(5),
  MV(6),
  EFFECT_STICKER(7);

  public final int swigValue() {
    return swigValue;
  }

  public static NLETrackType swigToEnum(int swigValue) {
    for (NLETrackType e : values()) {
      if (e.swigValue == swigValue) return e;
    }
    throw new IllegalArgumentException("No enum " + NLETrackType.class + " with value " + swigValue);
  }

  private final int swigValue;

  NLETrackType(int swigValue) {
    this.swigValue = swigValue;
  }
}
