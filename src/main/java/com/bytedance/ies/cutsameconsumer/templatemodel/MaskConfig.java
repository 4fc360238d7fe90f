/*
 * Wraps one native mask configuration object behind a long handle, so every field lives on the
 * native side and the Java object only forwards calls. Each public accessor first runs
 * checkNotReleased and then passes the handle to a static native method, so use after finalization
 * or on a zero handle fails with IllegalStateException before reaching native code. Instances come
 * from nativeCreate, from nativeCopyHandler on an existing handle, or as array elements from
 * listFromJson; finalize releases the handle once and zeroes it.
 */
package com.bytedance.ies.cutsameconsumer.templatemodel;

public class MaskConfig {
  /**
   * Zero means no native object; the handle-taking constructor leaves it at zero when given zero,
   * and checkNotReleased treats that as dead.
   */
  long nativeHandle = 0;
  /**
   * Set only in finalize; like a zero handle, it makes every accessor throw.
   */
  boolean released = false;

  static native long nativeCreate();

  static native long nativeCopyHandler(long handle);

  static native void nativeRelease(long handle);

  public MaskConfig() {
    nativeHandle = nativeCreate();
  }

  /**
   * Package-private, so only same-package code builds a wrapper from a raw handle; a zero handle
   * returns early and leaves an object whose accessors all throw.
   */
  MaskConfig(long handle) {
    if (handle == 0) {
      return;
    }
    nativeHandle = nativeCopyHandler(handle);
  }

  /**
   * checkNotReleased runs first, so released is always false at the copy step, and the new object
   * gets its own handle from nativeCopyHandler, released by its own finalize.
   */
  public MaskConfig(MaskConfig temp) {
    temp.checkNotReleased();
    this.released = temp.released;
    this.nativeHandle = nativeCopyHandler(temp.nativeHandle);
  }

  long getNativeHandle() {
    return nativeHandle;
  }

  @Override
  protected void finalize() throws Throwable {
    if (!released && nativeHandle != 0) {
      nativeRelease(nativeHandle);
    }

    released = true;
    nativeHandle = 0;
    super.finalize();
  }

  public void checkNotReleased() {
    if (released || nativeHandle == 0) {
      throw new IllegalStateException("MaskConfig is dead object");
    }
  }

  native void fromJson(long nativeHandler, String json);

  /**
   * Parses into the existing native object through the handle rather than creating a new one.
   */
  public void fromJson(String json) {
    checkNotReleased();
    fromJson(nativeHandle, json);
  }

  /**
   * Builds a whole array from one JSON string on the native side, with no Java instance needed
   * first.
   */
  public static native MaskConfig[] listFromJson(String json);

  native String toJson(long nativeHandler);

  public String toJson() {
    checkNotReleased();
    return toJson(nativeHandle);
  }

  public static native String listToJson(MaskConfig[] objs);

  public static native double getAspectRatioNative(long nativeHandler);

  public double getAspectRatio() {
    checkNotReleased();
    return getAspectRatioNative(nativeHandle);
  }

  public static native void setAspectRatioNative(long nativeHandler, double aspectRatio);

  /**
   * Like every setter here, the value goes straight to native code with no range check on the Java
   * side.
   */
  public void setAspectRatio(double aspectRatio) {
    checkNotReleased();
    setAspectRatioNative(nativeHandle, aspectRatio);
  }

  public static native double getCenterXNative(long nativeHandler);

  public double getCenterX() {
    checkNotReleased();
    return getCenterXNative(nativeHandle);
  }

  public static native void setCenterXNative(long nativeHandler, double centerX);

  public void setCenterX(double centerX) {
    checkNotReleased();
    setCenterXNative(nativeHandle, centerX);
  }

  public static native double getCenterYNative(long nativeHandler);

  public double getCenterY() {
    checkNotReleased();
    return getCenterYNative(nativeHandle);
  }

  public static native void setCenterYNative(long nativeHandler, double centerY);

  public void setCenterY(double centerY) {
    checkNotReleased();
    setCenterYNative(nativeHandle, centerY);
  }

  public static native double getFeatherNative(long nativeHandler);

  public double getFeather() {
    checkNotReleased();
    return getFeatherNative(nativeHandle);
  }

  public static native void setFeatherNative(long nativeHandler, double feather);

  public void setFeather(double feather) {
    checkNotReleased();
    setFeatherNative(nativeHandle, feather);
  }

  public static native double getHeightNative(long nativeHandler);

  public double getHeight() {
    checkNotReleased();
    return getHeightNative(nativeHandle);
  }

  public static native void setHeightNative(long nativeHandler, double height);

  public void setHeight(double height) {
    checkNotReleased();
    setHeightNative(nativeHandle, height);
  }

  public static native boolean getInvertNative(long nativeHandler);

  public boolean getInvert() {
    checkNotReleased();
    return getInvertNative(nativeHandle);
  }

  public static native void setInvertNative(long nativeHandler, boolean invert);

  public void setInvert(boolean invert) {
    checkNotReleased();
    setInvertNative(nativeHandle, invert);
  }

  public static native double getRotationNative(long nativeHandler);

  public double getRotation() {
    checkNotReleased();
    return getRotationNative(nativeHandle);
  }

  public static native void setRotationNative(long nativeHandler, double rotation);

  public void setRotation(double rotation) {
    checkNotReleased();
    setRotationNative(nativeHandle, rotation);
  }

  public static native double getRoundCornerNative(long nativeHandler);

  public double getRoundCorner() {
    checkNotReleased();
    return getRoundCornerNative(nativeHandle);
  }

  public static native void setRoundCornerNative(long nativeHandler, double roundCorner);

  public void setRoundCorner(double roundCorner) {
    checkNotReleased();
    setRoundCornerNative(nativeHandle, roundCorner);
  }

  public static native double getWidthNative(long nativeHandler);

  public double getWidth() {
    checkNotReleased();
    return getWidthNative(nativeHandle);
  }

  public static native void setWidthNative(long nativeHandler, double width);

  public void setWidth(double width) {
    checkNotReleased();
    setWidthNative(nativeHandle, width);
  }
}
