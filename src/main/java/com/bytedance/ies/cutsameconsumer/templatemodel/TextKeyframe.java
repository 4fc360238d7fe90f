/*
 * Wraps a native text keyframe object behind a handle and exposes its fields (colors, alphas,
 * border, shadow, position, scale, rotation) as Java getters and setters. Each instance holds at
 * most one handle of its own, obtained from nativeCreate or nativeCopyHandler, and frees it in
 * finalize. The JSON methods and every instance getter and setter call checkNotDisposed before
 * passing nativeHandle to a static native method. A released or zero-handle object therefore
 * throws IllegalStateException before any native call. Whole arrays convert to and from JSON
 * through the static list methods.
 */
package com.bytedance.ies.cutsameconsumer.templatemodel;

public class TextKeyframe extends Keyframe {
  /**
   * Zero means no native object, and checkNotDisposed treats that as dead.
   */
  long nativeHandle = 0;
  /**
   * Only finalize sets this. The copy constructor copies it, but its source has just passed
   * checkNotDisposed, so the value copied is false.
   */
  boolean released = false;

  /**
   * Java requires the super call first, so the base is built with 0 before a fresh native object
   * is created here.
   */
  public TextKeyframe() {
    super(0);
    nativeHandle = nativeCreate();
    // the base keyframe holds its own copy of the native handle
    super.nativePtr = nativeCopyHandler(nativeHandle);
  }

  /**
   * A zero handle leaves nativeHandle at 0, so the object is dead from birth: every accessor
   * throws and finalize frees nothing. Otherwise this instance takes its own handle from
   * nativeCopyHandler, and the handle passed in stays the caller's to release. The base receives
   * the raw handle, not the copy.
   */
  TextKeyframe(long handle) {
    super(handle);
    if (handle == 0) {
      return;
    }
    nativeHandle = nativeCopyHandler(handle);
  }

  /**
   * Java forces super(keyframe) to run before the check below, so the base copy happens even for a
   * dead source, which then throws IllegalStateException before any handle is copied here.
   */
  public TextKeyframe(TextKeyframe keyframe) {
    super(keyframe);
    keyframe.checkNotDisposed();
    released = keyframe.released;
    nativeHandle = nativeCopyHandler(keyframe.nativeHandle);
  }

  /**
   * nativeCreate yields a new handle, nativeCopyHandler yields a handle for the calling instance
   * to own, and nativeRelease frees one; finalize calls nativeRelease only for this instance's
   * handle.
   */
  static native long nativeCreate();

  static native long nativeCopyHandler(long handle);

  static native void nativeRelease(long handle);

  /**
   * Returns this class's nativeHandle, not the base's nativePtr set in the default constructor, so
   * callers of getNativePtr get the same handle that checkNotDisposed guards.
   */
  @Override
  long getNativePtr() {
    return nativeHandle;
  }

  @Override
  protected void finalize() throws Throwable {
    // Releases this class's handle at most once. Zeroing it afterwards makes any later call fail
    // in checkNotDisposed instead of reaching native code with a freed handle. super.finalize runs
    // last, after this handle is gone.
    if (!released && nativeHandle != 0) {
      nativeRelease(nativeHandle);
    }
    released = true;
    nativeHandle = 0;
    super.finalize();
  }

  /**
   * Every instance getter and setter calls this first, which keeps a zero handle from reaching
   * their native calls.
   */
  @Override
  public void checkNotDisposed() {
    if (released || nativeHandle == 0) {
      throw new IllegalStateException("TextKeyframe is dead object");
    }
  }

  /**
   * These overloads take the handle explicitly. The public overloads below call checkNotDisposed,
   * then pass this.nativeHandle.
   */
  @Override
  native void fromJson(long nativeHandle, String json);

  @Override
  native String toJson(long nativeHandle);

  /**
   * The handle is unchanged by loading JSON; what the JSON alters is decided natively.
   */
  @Override
  public void fromJson(String json)
  {
    checkNotDisposed();
    fromJson(this.nativeHandle, json);
  }

  @Override
  public String toJsonString() {
    checkNotDisposed();
    return toJson(this.nativeHandle);
  }
  
  /**
   * These statics take a raw handle, and nothing on the Java side checks it. The instance wrappers
   * below call checkNotDisposed before each one.
   */
  public static native TextKeyframe[] listFromJson(String json);
  public static native String listToJson(TextKeyframe[] val);
  public static native double getBackgroundAlphaNative(long nativeHandle);
  public static native String getBackgroundColorNative(long nativeHandle);
  public static native String getBorderColorNative(long nativeHandle);
  public static native double getBorderWidthNative(long nativeHandle);
  public static native Point getPositionNative(long nativeHandle);
  public static native double getRotationNative(long nativeHandle);
  public static native Point getScaleNative(long nativeHandle);
  public static native double getShadowAlphaNative(long nativeHandle);
  public static native double getShadowAngleNative(long nativeHandle);
  public static native String getShadowColorNative(long nativeHandle);
  public static native Point getShadowPointNative(long nativeHandle);
  public static native double getShadowSmoothingNative(long nativeHandle);
  public static native double getTextAlphaNative(long nativeHandle);
  public static native String getTextColorNative(long nativeHandle);
  public static native void setBackgroundAlphaNative(long nativeHandle, double data);
  public static native void setBackgroundColorNative(long nativeHandle, String data);
  public static native void setBorderColorNative(long nativeHandle, String data);
  public static native void setBorderWidthNative(long nativeHandle, double data);
  public static native void setPositionNative(long nativeHandle, Point data);
  public static native void setRotationNative(long nativeHandle, double data);
  public static native void setScaleNative(long nativeHandle, Point data);
  public static native void setShadowAlphaNative(long nativeHandle, double data);
  public static native void setShadowAngleNative(long nativeHandle, double data);
  public static native void setShadowColorNative(long nativeHandle, String data);
  public static native void setShadowPointNative(long nativeHandle, Point data);
  public static native void setShadowSmoothingNative(long nativeHandle, double data);
  public static native void setTextAlphaNative(long nativeHandle, double data);
  public static native void setTextColorNative(long nativeHandle, String data);
  /**
   * Each accessor pair follows one pattern: check, then forward the value unchanged. For example,
   * setRotation(90.0) hands 90.0 to setRotationNative with this instance's handle.
   */
  public double getBackgroundAlpha()
  {
    checkNotDisposed();
    return getBackgroundAlphaNative(this.nativeHandle);
  }
  
  public void setBackgroundAlpha(final double value)
  {
    checkNotDisposed();
    setBackgroundAlphaNative(this.nativeHandle, value);
  }
  
  public String getBackgroundColor()
  {
    checkNotDisposed();
    return getBackgroundColorNative(this.nativeHandle);
  }
  
  /**
   * Color values are passed through as strings; no format or null check is made on the Java side.
   */
  public void setBackgroundColor(final String value)
  {
    checkNotDisposed();
    setBackgroundColorNative(this.nativeHandle, value);
  }
  
  public String getBorderColor()
  {
    checkNotDisposed();
    return getBorderColorNative(this.nativeHandle);
  }
  
  public void setBorderColor(final String value)
  {
    checkNotDisposed();
    setBorderColorNative(this.nativeHandle, value);
  }
  
  public double getBorderWidth()
  {
    checkNotDisposed();
    return getBorderWidthNative(this.nativeHandle);
  }
  
  public void setBorderWidth(final double value)
  {
    checkNotDisposed();
    setBorderWidthNative(this.nativeHandle, value);
  }
  
  public Point getPosition()
  {
    checkNotDisposed();
    return getPositionNative(this.nativeHandle);
  }
  
  /**
   * The Point goes straight to native code; null is not rejected here.
   */
  public void setPosition(final Point value)
  {
    checkNotDisposed();
    setPositionNative(this.nativeHandle, value);
  }
  
  public double getRotation()
  {
    checkNotDisposed();
    return getRotationNative(this.nativeHandle);
  }
  
  public void setRotation(final double value)
  {
    checkNotDisposed();
    setRotationNative(this.nativeHandle, value);
  }
  
  public Point getScale()
  {
    checkNotDisposed();
    return getScaleNative(this.nativeHandle);
  }
  
  public void setScale(final Point value)
  {
    checkNotDisposed();
    setScaleNative(this.nativeHandle, value);
  }
  
  public double getShadowAlpha()
  {
    checkNotDisposed();
    return getShadowAlphaNative(this.nativeHandle);
  }
  
  public void setShadowAlpha(final double value)
  {
    checkNotDisposed();
    setShadowAlphaNative(this.nativeHandle, value);
  }
  
  public double getShadowAngle()
  {
    checkNotDisposed();
    return getShadowAngleNative(this.nativeHandle);
  }
  
  public void setShadowAngle(final double value)
  {
    checkNotDisposed();
    setShadowAngleNative(this.nativeHandle, value);
  }
  
  public String getShadowColor()
  {
    checkNotDisposed();
    return getShadowColorNative(this.nativeHandle);
  }
  
  public void setShadowColor(final String value)
  {
    checkNotDisposed();
    setShadowColorNative(this.nativeHandle, value);
  }
  
  public Point getShadowPoint()
  {
    checkNotDisposed();
    return getShadowPointNative(this.nativeHandle);
  }
  
  public void setShadowPoint(final Point value)
  {
    checkNotDisposed();
    setShadowPointNative(this.nativeHandle, value);
  }
  
  public double getShadowSmoothing()
  {
    checkNotDisposed();
    return getShadowSmoothingNative(this.nativeHandle);
  }
  
  public void setShadowSmoothing(final double value)
  {
    checkNotDisposed();
    setShadowSmoothingNative(this.nativeHandle, value);
  }
  
  public double getTextAlpha()
  {
    checkNotDisposed();
    return getTextAlphaNative(this.nativeHandle);
  }
  
  public void setTextAlpha(final double value)
  {
    checkNotDisposed();
    setTextAlphaNative(this.nativeHandle, value);
  }
  
  public String getTextColor()
  {
    checkNotDisposed();
    return getTextColorNative(this.nativeHandle);
  }
  
  public void setTextColor(final String value)
  {
    checkNotDisposed();
    setTextColorNative(this.nativeHandle, value);
  }
}
