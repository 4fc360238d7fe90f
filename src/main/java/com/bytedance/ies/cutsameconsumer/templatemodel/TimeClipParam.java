/*
 * Wraps a native time clip parameter holding a speed and trim-in and trim-out values, with JSON
 * conversion. Each accessor checks the object with checkNotReleased, then forwards to a static
 * native method with nativeHandle. The handle is created or copied natively and freed once in
 * finalize.
 */
package com.bytedance.ies.cutsameconsumer.templatemodel;

public class TimeClipParam {
  long nativeHandle = 0;
  boolean released = false;

  public TimeClipParam() {
    nativeHandle = nativeCreate();
  }

  /**
   * Zero leaves the object dead, so every accessor throws. Otherwise this instance owns a copy of
   * the handle, and the original stays with the caller.
   */
  TimeClipParam(long handle) {
    if (handle == 0) {
      return;
    }
    nativeHandle = nativeCopyHandler(handle);
  }

  /**
   * The source must be live, or IllegalStateException is thrown before anything is copied.
   */
  public TimeClipParam(TimeClipParam param) {
    param.checkNotReleased();
    released = param.released;
    nativeHandle = nativeCopyHandler(param.nativeHandle);
  }

  static native long nativeCreate();

  static native long nativeCopyHandler(long handle);

  static native void nativeRelease(long handle);

  long getNativeHandle() {
    return nativeHandle;
  }

  /**
   * Releases at most once; zeroing the handle makes later calls fail in checkNotReleased instead
   * of in native code.
   */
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
      throw new IllegalStateException("TimeClipParam is dead object");
    }
  }

  native void fromJson(long nativeHandle, String json);

  native String toJson(long nativeHandle);

  public void fromJson(String json)
  {
    checkNotReleased();
    fromJson(this.nativeHandle, json);
  }

  public String toJson() {
    checkNotReleased();
    return toJson(this.nativeHandle);
  }
  
  public static native TimeClipParam[] listFromJson(String json);
  public static native String listToJson(TimeClipParam[] val);
  public static native double getSpeedNative(long nativeHandle);
  public static native long getTrimInNative(long nativeHandle);
  public static native long getTrimOutNative(long nativeHandle);
  public static native void setSpeedNative(long nativeHandle, double data);
  public static native void setTrimInNative(long nativeHandle, long data);
  public static native void setTrimOutNative(long nativeHandle, long data);
  /**
   * Speed is a double and the trim values are longs, forwarded unchanged. For example,
   * setTrimIn(500) passes 500 to setTrimInNative.
   */
  public double getSpeed()
  {
    checkNotReleased();
    return getSpeedNative(this.nativeHandle);
  }
  
  public void setSpeed(final double value)
  {
    checkNotReleased();
    setSpeedNative(this.nativeHandle, value);
  }
  
  public long getTrimIn()
  {
    checkNotReleased();
    return getTrimInNative(this.nativeHandle);
  }
  
  public void setTrimIn(final long value)
  {
    checkNotReleased();
    setTrimInNative(this.nativeHandle, value);
  }
  
  public long getTrimOut()
  {
    checkNotReleased();
    return getTrimOutNative(this.nativeHandle);
  }
  
  public void setTrimOut(final long value)
  {
    checkNotReleased();
    setTrimOutNative(this.nativeHandle, value);
  }
}
