package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public enum NLEHSLColorType {
  RED(0),
  ORANGE(1),
  YELLOW(2),
  GREEN(3),
  CYAN(4),
  BLUE(5),
  PURPLE(6),
  MAGENTA(7);

  public final int swigValue() {
    return swigValue;
  }

  public static NLEHSLColorType swigToEnum(int swigValue) {
    for (NLEHSLColorType e : values()) {
      if (e.swigValue == swigValue) return e;
    }
    throw new IllegalArgumentException("No enum " + NLEHSLColorType.class + " with value " + swigValue);
  }

  private final int swigValue;

  NLEHSLColorType(int swigValue) {
    this.swigValue = swigValue;
  }
}
