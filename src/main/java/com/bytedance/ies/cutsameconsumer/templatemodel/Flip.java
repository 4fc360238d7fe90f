/*
 * Wraps a handle to a native record that holds two boolean flip flags, horizontal and vertical.
 * Each flag is read and written through a static native accessor that takes the handle. Every
 * public instance method calls checkNotDisposed first, which throws when the handle is zero or has
 * been released. Handles come from nativeCreate, from nativeCopyHandler, or from another Flip. The
 * handle is handed to nativeRelease only in finalize.
 */
package com.bytedance.ies.cutsameconsumer.templatemodel;

public class Flip {
  long nativePtr = 0;
  boolean released = false;

  public Flip() {
    nativePtr = nativeCreate();
  }

  /**
   * A zero argument leaves nativePtr at 0, so every public accessor will throw
   * IllegalStateException. Otherwise the stored handle is whatever nativeCopyHandler returns.
   */
  Flip(long nativePtr) {
    if(0 == nativePtr) {
      return;
    }
    this.nativePtr = nativeCopyHandler(nativePtr);
  }

  /**
   * Because dao has just passed checkNotDisposed, the copied released flag is always false.
   */
  public Flip(Flip dao) {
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

  public void checkNotDisposed() {
    if (this.released || nativePtr == 0) {
      throw new IllegalStateException("Flip is dead object");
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

  public static native Flip[] listFromJson(String json);

  public static native String listToJson(Flip[] daos);

  /**
   * The handle is checked first, so a dead Flip throws here instead of passing 0 to native code.
   */
  public boolean getHorizontal() {
    checkNotDisposed();
    return getHorizontalNative(nativePtr);
  }

  public static native boolean getHorizontalNative(long handler);

  public void setHorizontal (boolean value) {
    checkNotDisposed();
    setHorizontalNative(nativePtr, value);
  }

  public static native void setHorizontalNative(long handler, boolean value);

  public boolean getVertical() {
    checkNotDisposed();
    return getVerticalNative(nativePtr);
  }

  public static native boolean getVerticalNative(long handler);

  public void setVertical (boolean value) {
    checkNotDisposed();
    setVerticalNative(nativePtr, value);
  }

  public static native void setVerticalNative(long handler, boolean value);

  static native long nativeCreate();

  static native long nativeCopyHandler(long handler);

  static native void nativeRelease(long handler);
}
