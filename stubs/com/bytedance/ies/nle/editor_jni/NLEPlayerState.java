package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public enum NLEPlayerState {
  IDLE(0),
  PREPARED(1),
  STARTED(2),
  PAUSED(3),
  STOPPED(4),
  SEEKING(5),
  ANY(6);

  public final int swigValue() {
    return swigValue;
  }

  public static NLEPlayerState swigToEnum(int swigValue) {
    for (NLEPlayerState e : values()) {
      if (e.swigValue == swigValue) return e;
    }
    throw new IllegalArgumentException("No enum " + NLEPlayerState.class + " with value " + swigValue);
  }

  private final int swigValue;

  NLEPlayerState(int swigValue) {
    this.swigValue = swigValue;
  }
}
