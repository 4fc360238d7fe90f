/*
 * Wraps a native segment record holding a material id, a target start time and text, all stored
 * natively and reached through a long handle. Every public accessor runs checkNotReleased and then
 * forwards the handle to a matching static native method; construction creates or obtains a
 * handle, and finalize releases it once.
 */
package com.bytedance.ies.cutsameconsumer.templatemodel;

public class TailSegment {
  long nativeHandle = 0;
  boolean released = false;

  static native long nativeCreate();

  static native long nativeCopyHandler(long handle);

  static native void nativeRelease(long handle);

  public TailSegment() {
    nativeHandle = nativeCreate();
  }

  /**
   * With handle zero the constructor returns before nativeCopyHandler, so the object stays dead
   * and every accessor throws.
   */
  TailSegment(long handle) {
    if (handle == 0) {
      return;
    }
    nativeHandle = nativeCopyHandler(handle);
  }

  public TailSegment(TailSegment temp) {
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
      throw new IllegalStateException("TailSegment is dead object");
    }
  }

  native void fromJson(long nativeHandler, String json);

  public void fromJson(String json) {
    checkNotReleased();
    fromJson(nativeHandle, json);
  }

  public static native TailSegment[] listFromJson(String json);

  native String toJson(long nativeHandler);

  public String toJson() {
    checkNotReleased();
    return toJson(nativeHandle);
  }

  public static native String listToJson(TailSegment[] objs);

  public static native String getMaterialIdNative(long nativeHandler);

  public String getMaterialId() {
    checkNotReleased();
    return getMaterialIdNative(nativeHandle);
  }

  public static native void setMaterialIdNative(long nativeHandler, String iconMaterialId);

  /**
   * The value is passed to setMaterialIdNative unchanged, with no null or empty check on the Java
   * side.
   */
  public void setMaterialId(String iconMaterialId) {
    checkNotReleased();
    setMaterialIdNative(nativeHandle, iconMaterialId);
  }

  public static native long getTargetStartTimeNative(long nativeHandler);

  public long getTargetStartTime() {
    checkNotReleased();
    return getTargetStartTimeNative(nativeHandle);
  }

  public static native void setTargetStartTimeNative(long nativeHandler, long targetStartTime);

  /**
   * No unit conversion or range check happens here; the long goes to native code as given.
   */
  public void setTargetStartTime(long targetStartTime) {
    checkNotReleased();
    setTargetStartTimeNative(nativeHandle, targetStartTime);
  }

  public static native String getTextNative(long nativeHandler);

  public String getText() {
    checkNotReleased();
    return getTextNative(nativeHandle);
  }

  public static native void setTextNative(long nativeHandler, String text);

  public void setText(String text) {
    checkNotReleased();
    setTextNative(nativeHandle, text);
  }
}
