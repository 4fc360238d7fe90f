/*
 * Wraps a native text segment behind a handle and exposes its duration, mutability flag, material
 * id, rotation, target start time and text as Java getters and setters. Each accessor and JSON
 * method calls checkNotReleased, then passes nativeHandle to a static native method. The handle
 * comes from nativeCreate or nativeCopyHandler and is freed once in finalize.
 */
package com.bytedance.ies.cutsameconsumer.templatemodel;

public class TextSegment {
  long nativeHandle = 0;
  /**
   * Only finalize sets this; together with a zero handle it marks the object dead.
   */
  boolean released = false;

  public TextSegment() {
    nativeHandle = nativeCreate();
  }

  /**
   * A zero handle leaves the object dead: accessors throw and finalize frees nothing. Otherwise
   * the caller keeps its own handle and this instance owns the copy.
   */
  TextSegment(long handle) {
    if (handle == 0) {
      return;
    }
    nativeHandle = nativeCopyHandler(handle);
  }

  /**
   * With no base class, the source is checked first, so a dead source throws before any handle is
   * copied.
   */
  public TextSegment(TextSegment segment) {
    segment.checkNotReleased();
    released = segment.released;
    nativeHandle = nativeCopyHandler(segment.nativeHandle);
  }

  static native long nativeCreate();

  static native long nativeCopyHandler(long handle);

  static native void nativeRelease(long handle);

  /**
   * Returns the raw handle without checking it, so callers can get 0.
   */
  long getNativeHandle() {
    return nativeHandle;
  }

  /**
   * Frees the handle at most once, then zeroes it so later calls fail in checkNotReleased instead
   * of passing a freed handle to native code.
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
      throw new IllegalStateException("TextSegment is dead object");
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
  
  public static native TextSegment[] listFromJson(String json);
  public static native String listToJson(TextSegment[] val);
  public static native long getDurationNative(long nativeHandle);
  public static native boolean getIsMutableNative(long nativeHandle);
  public static native String getMaterialIdNative(long nativeHandle);
  public static native double getRotationNative(long nativeHandle);
  public static native long getTargetStartTimeNative(long nativeHandle);
  public static native String getTextNative(long nativeHandle);
  public static native void setDurationNative(long nativeHandle, long data);
  public static native void setIsMutableNative(long nativeHandle, boolean data);
  public static native void setMaterialIdNative(long nativeHandle, String data);
  public static native void setRotationNative(long nativeHandle, double data);
  public static native void setTargetStartTimeNative(long nativeHandle, long data);
  public static native void setTextNative(long nativeHandle, String data);
  /**
   * Duration and target start time are plain longs passed through unchanged; their unit is not set
   * here.
   */
  public long getDuration()
  {
    checkNotReleased();
    return getDurationNative(this.nativeHandle);
  }
  
  public void setDuration(final long value)
  {
    checkNotReleased();
    setDurationNative(this.nativeHandle, value);
  }
  
  public boolean getIsMutable()
  {
    checkNotReleased();
    return getIsMutableNative(this.nativeHandle);
  }
  
  public void setIsMutable(final boolean value)
  {
    checkNotReleased();
    setIsMutableNative(this.nativeHandle, value);
  }
  
  public String getMaterialId()
  {
    checkNotReleased();
    return getMaterialIdNative(this.nativeHandle);
  }
  
  public void setMaterialId(final String value)
  {
    checkNotReleased();
    setMaterialIdNative(this.nativeHandle, value);
  }
  
  public double getRotation()
  {
    checkNotReleased();
    return getRotationNative(this.nativeHandle);
  }
  
  public void setRotation(final double value)
  {
    checkNotReleased();
    setRotationNative(this.nativeHandle, value);
  }
  
  public long getTargetStartTime()
  {
    checkNotReleased();
    return getTargetStartTimeNative(this.nativeHandle);
  }
  
  public void setTargetStartTime(final long value)
  {
    checkNotReleased();
    setTargetStartTimeNative(this.nativeHandle, value);
  }
  
  public String getText()
  {
    checkNotReleased();
    return getTextNative(this.nativeHandle);
  }
  
  public void setText(final String value)
  {
    checkNotReleased();
    setTextNative(this.nativeHandle, value);
  }
}
