package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public enum LogLevel {
  LEVEL_VERBOSE(0),
  LEVEL_DEBUG(1),
  LEVEL_INFO(2),
  LEVEL_WARNING(3),
  LEVEL_ERROR(4),
  LEVEL_ASSERT(5),
  LEVEL_OFF(6);

  public final int swigValue() {
    return swigValue;
  }

  public static LogLevel swigToEnum(int swigValue) {
    for (LogLevel e : values()) {
      if (e.swigValue == swigValue) return e;
    }
    throw new IllegalArgumentException("No enum " + LogLevel.class + " with value " + swigValue);
  }

  private final int swigValue;

  LogLevel(int swigValue) {
    this.swigValue = swigValue;
  }
}
