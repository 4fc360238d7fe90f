package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public enum NLECanvasType {
  COLOR(0),
  IMAGE(1),
  GRADIENT_COLOR(2),
  VIDEO_FRAME(3);

  public final int swigValue() {
    return swigValue;
  }

  public static NLECanvasType swigToEnum(int swigValue) {
    for (NLECanvasType e : values()) {
      if (e.swigValue == swigValue) return e;
    }
    throw new IllegalArgumentException("No enum " + NLECanvasType.class + " with value " + swigValue);
  }

  private final int swigValue;

  NLECanvasType(int swigValue) {
    this.swigValue = swigValue;
  }
}
