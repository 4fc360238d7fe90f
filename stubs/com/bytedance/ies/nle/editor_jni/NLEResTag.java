package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public enum NLEResTag {
  NORMAL(0),
  AMAZING(1);

  public final int swigValue() {
    return swigValue;
  }

  public static NLEResTag swigToEnum(int swigValue) {
    for (NLEResTag e : values()) {
      if (e.swigValue == swigValue) return e;
    }
    throw new IllegalArgumentException("No enum " + NLEResTag.class + " with value " + swigValue);
  }

  private final int swigValue;

  NLEResTag(int swigValue) {
    this.swigValue = swigValue;
  }
}
