/*
 * Java enum mirroring a native scene value. swigValue gives the integer passed across JNI, and
 * swigToEnum turns such an integer back into a constant. All five constants use the no-argument
 * constructor, so they take the values 0 through 4 in declaration order.
 */
package com.bytedance.ies.nle.editor_jni;

public enum PlayerScene {
  DEFAULT,
  MV,
  ALGORITHM,
  CANVAS,
  ALGORTHM_WITH_CANVAS;

  public final int swigValue() {
    return swigValue;
  }

  public static PlayerScene swigToEnum(int swigValue) {
    PlayerScene[] swigValues = PlayerScene.class.getEnumConstants();
    // Fast path: each constant's value here equals its ordinal, so swigToEnum(3) returns CANVAS
    // straight from swigValues[3]. Values outside 0 to 4 fail this test, find nothing in the loop
    // and throw.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PlayerScene swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PlayerScene.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PlayerScene() {
    // The counter lives in the nested SwigNext because an enum constructor may not read the enum's
    // own non-constant static fields.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PlayerScene(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PlayerScene(PlayerScene swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
