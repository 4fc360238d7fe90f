package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public enum NLEBrickEffectType {
  NONE(0);

  public final int swigValue() {
    return swigValue;
  }

  public static NLEBrickEffectType swigToEnum(int swigValue) {
    for (NLEBrickEffectType e : values()) {
      if (e.swigValue == swigValue) return e;
    }
    throw new IllegalArgumentException("No enum " + NLEBrickEffectType.class + " with value " + swigValue);
  }

  private final int swigValue;

  NLEBrickEffectType(int swigValue) {
    this.swigValue = swigValue;
  }
}
