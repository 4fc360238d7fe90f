package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public enum NLEClassType {
  NONE(0),
  AUDIO(1),
  VIDEO(2),
  IMAGE(3),
  STICKER(4),
  TEXT(5),
  FILTER(6),
  EFFECT(7),
  TRANSITION(8),
  MASK(9);

  public final int swigValue() {
    return swigValue;
  }

  public static NLEClassType swigToEnum(int swigValue) {
    for (NLEClassType e : values()) {
      if (e.swigValue == swigValue) return e;
    }
    throw new IllegalArgumentException("No enum " + NLEClassType.class + " with value " + swigValue);
  }

  private final int swigValue;

  NLEClassType(int swigValue) {
    this.swigValue = swigValue;
  }
}
