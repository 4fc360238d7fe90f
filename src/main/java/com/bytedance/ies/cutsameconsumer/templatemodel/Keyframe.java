/*
 * Wraps a handle to a native keyframe record that holds an id string, a long time offset and a
 * type string. Each field is read and written through a static native accessor that takes the
 * handle. FilterKeyframe extends this class and overrides checkNotDisposed and getNativePtr. The
 * inherited accessors here therefore run the subclass check while still passing this class's
 * nativePtr. The handle is released only in finalize.
 */
package com.bytedance.ies.cutsameconsumer.templatemodel;

public class Keyframe {
  long nativePtr = 0;
  boolean released = false;

  public Keyframe() {
    nativePtr = nativeCreate();
  }

  /**
   * FilterKeyframe's constructors call this one, with 0 or with a real handle. Zero leaves
   * nativePtr at 0; any other value goes through this class's nativeCopyHandler.
   */
  Keyframe(long nativePtr) {
    if(0 == nativePtr) {
      return;
    }
    this.nativePtr = nativeCopyHandler(nativePtr);
  }

  /**
   * dao.checkNotDisposed is a virtual call, so for a FilterKeyframe dao it tests filterPtr rather
   * than nativePtr.
   */
  public Keyframe(Keyframe dao) {
    dao.checkNotDisposed();
    this.released = dao.released;
    this.nativePtr = nativeCopyHandler(dao.nativePtr);
  }

  long getNativePtr() {
    return this.nativePtr;
  }

  @Override
  protected void finalize() throws Throwable {
    if(!released && nativePtr != 0) {
      nativeRelease(nativePtr);
    }
    released = true;
    nativePtr = 0;
    super.finalize();
  }

  /**
   * Each accessor below calls this virtually, so a subclass override decides whether the call goes
   * ahead.
   */
  public void checkNotDisposed() {
    if (this.released || nativePtr == 0) {
      throw new IllegalStateException("Keyframe is dead object");
    }
  }

  public void fromJson(String json) {
    checkNotDisposed();
    fromJson(nativePtr, json);
  }

  native void fromJson(long nativePtr, String json);

  public String toJsonString() {
    checkNotDisposed();
    return toJson(nativePtr);
  }

  native String toJson(long nativePtr);

  public static native Keyframe[] listFromJson(String json);

  public static native String listToJson(Keyframe[] daos);

  public String getId() {
    checkNotDisposed();
    return getIdNative(nativePtr);
  }

  public static native String getIdNative(long handler);

  public void setId (String value) {
    checkNotDisposed();
    setIdNative(nativePtr, value);
  }

  public static native void setIdNative(long handler, String value);

  /**
   * The long passes straight through to native code, with no range check in Java.
   */
  public long getTimeOffset() {
    checkNotDisposed();
    return getTimeOffsetNative(nativePtr);
  }

  public static native long getTimeOffsetNative(long handler);

  public void setTimeOffset (long value) {
    checkNotDisposed();
    setTimeOffsetNative(nativePtr, value);
  }

  public static native void setTimeOffsetNative(long handler, long value);

  public String getType() {
    checkNotDisposed();
    return getTypeNative(nativePtr);
  }

  public static native String getTypeNative(long handler);

  public void setType (String value) {
    checkNotDisposed();
    setTypeNative(nativePtr, value);
  }

  public static native void setTypeNative(long handler, String value);

  static native long nativeCreate();

  static native long nativeCopyHandler(long handler);

  static native void nativeRelease(long handler);
}
