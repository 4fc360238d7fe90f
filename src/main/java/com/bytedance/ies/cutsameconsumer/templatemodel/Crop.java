/*
 * Wraps a handle to a crop record held in native memory and exposes its four corner points as X
 * and Y doubles. Each corner value is read and written through a static native accessor that takes
 * the handle. Every public instance method first runs checkNotDisposed, so the handle must be
 * nonzero and the released flag false before any native call receives it. Instances come from
 * nativeCreate, from an existing handle passed through nativeCopyHandler, or from another Crop.
 * The handle reaches nativeRelease only in finalize.
 */
package com.bytedance.ies.cutsameconsumer.templatemodel;

public class Crop {
  /**
   * Zero means this instance has no native object, and checkNotDisposed treats that the same as
   * released.
   */
  long nativePtr = 0;
  /**
   * Only finalize sets this to true; the copy constructor can only ever copy false into it.
   */
  boolean released = false;

  public Crop() {
    nativePtr = nativeCreate();
  }

  /**
   * A zero handle returns early and leaves nativePtr at 0, so every public accessor on this
   * instance will throw IllegalStateException. Any other value goes to nativeCopyHandler, and the
   * returned handle is stored rather than the argument.
   */
  Crop(long nativePtr) {
    if(0 == nativePtr) {
      return;
    }
    this.nativePtr = nativeCopyHandler(nativePtr);
  }

  /**
   * dao.checkNotDisposed runs first, so dao.released is always false by the time it is copied, and
   * the new object starts live. If dao is disposed, this throws before any handle is obtained.
   */
  public Crop(Crop dao) {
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
   * A released instance and one built from a zero handle both raise the same exception, so callers
   * cannot tell the two cases apart.
   */
  public void checkNotDisposed() {
    if (this.released || nativePtr == 0) {
      throw new IllegalStateException("Crop is dead object");
    }
  }

  /**
   * No parsing happens in Java; the text is passed unchanged to the native fromJson together with
   * this instance's handle.
   */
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

  /**
   * Static, so it needs no live instance; both list converters work entirely on the native side.
   */
  public static native Crop[] listFromJson(String json);

  public static native String listToJson(Crop[] daos);

  /**
   * Each corner getter and setter below follows this pattern: check the handle, then pass it to
   * the matching static native accessor.
   */
  public double getLowerLeftX() {
    checkNotDisposed();
    return getLowerLeftXNative(nativePtr);
  }

  public static native double getLowerLeftXNative(long handler);

  public void setLowerLeftX (double value) {
    checkNotDisposed();
    setLowerLeftXNative(nativePtr, value);
  }

  public static native void setLowerLeftXNative(long handler, double value);

  public double getLowerLeftY() {
    checkNotDisposed();
    return getLowerLeftYNative(nativePtr);
  }

  public static native double getLowerLeftYNative(long handler);

  public void setLowerLeftY (double value) {
    checkNotDisposed();
    setLowerLeftYNative(nativePtr, value);
  }

  public static native void setLowerLeftYNative(long handler, double value);

  public double getLowerRightX() {
    checkNotDisposed();
    return getLowerRightXNative(nativePtr);
  }

  public static native double getLowerRightXNative(long handler);

  public void setLowerRightX (double value) {
    checkNotDisposed();
    setLowerRightXNative(nativePtr, value);
  }

  public static native void setLowerRightXNative(long handler, double value);

  public double getLowerRightY() {
    checkNotDisposed();
    return getLowerRightYNative(nativePtr);
  }

  public static native double getLowerRightYNative(long handler);

  public void setLowerRightY (double value) {
    checkNotDisposed();
    setLowerRightYNative(nativePtr, value);
  }

  public static native void setLowerRightYNative(long handler, double value);

  public double getUpperLeftX() {
    checkNotDisposed();
    return getUpperLeftXNative(nativePtr);
  }

  public static native double getUpperLeftXNative(long handler);

  public void setUpperLeftX (double value) {
    checkNotDisposed();
    setUpperLeftXNative(nativePtr, value);
  }

  public static native void setUpperLeftXNative(long handler, double value);

  public double getUpperLeftY() {
    checkNotDisposed();
    return getUpperLeftYNative(nativePtr);
  }

  public static native double getUpperLeftYNative(long handler);

  public void setUpperLeftY (double value) {
    checkNotDisposed();
    setUpperLeftYNative(nativePtr, value);
  }

  public static native void setUpperLeftYNative(long handler, double value);

  public double getUpperRightX() {
    checkNotDisposed();
    return getUpperRightXNative(nativePtr);
  }

  public static native double getUpperRightXNative(long handler);

  public void setUpperRightX (double value) {
    checkNotDisposed();
    setUpperRightXNative(nativePtr, value);
  }

  public static native void setUpperRightXNative(long handler, double value);

  public double getUpperRightY() {
    checkNotDisposed();
    return getUpperRightYNative(nativePtr);
  }

  public static native double getUpperRightYNative(long handler);

  public void setUpperRightY (double value) {
    checkNotDisposed();
    setUpperRightYNative(nativePtr, value);
  }

  public static native void setUpperRightYNative(long handler, double value);

  /**
   * FilterKeyframe declares static methods with these same names; they hide these methods rather
   * than override them.
   */
  static native long nativeCreate();

  static native long nativeCopyHandler(long handler);

  static native void nativeRelease(long handler);
}
