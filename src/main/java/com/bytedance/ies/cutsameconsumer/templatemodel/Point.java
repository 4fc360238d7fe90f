/*
 * Java handle wrapper for a native point with x and y: each accessor checks that the handle is
 * live, then forwards it to a static native getter or setter. JSON conversion for single points
 * and for arrays also runs natively, and finalize releases the handle once.
 */
package com.bytedance.ies.cutsameconsumer.templatemodel;

public class Point {
  long nativeHandle = 0;
  boolean released = false;

  static native long nativeCreate();

  static native long nativeCopyHandler(long handle);

  static native void nativeRelease(long handle);

  public Point() {
    nativeHandle = nativeCreate();
  }

  /**
   * A zero handle returns early and leaves nativeHandle at zero, so any later accessor throws from
   * checkNotReleased.
   */
  Point(long handle) {
    if (handle == 0) {
      return;
    }
    nativeHandle = nativeCopyHandler(handle);
  }

  public Point(Point temp) {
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
      throw new IllegalStateException("Point is dead object");
    }
  }

  native void fromJson(long nativeHandler, String json);

  public void fromJson(String json) {
    checkNotReleased();
    fromJson(nativeHandle, json);
  }

  public static native Point[] listFromJson(String json);

  native String toJson(long nativeHandler);

  public String toJson() {
    checkNotReleased();
    return toJson(nativeHandle);
  }

  public static native String listToJson(Point[] objs);

  public static native double getXNative(long nativeHandler);

  public double getX() {
    checkNotReleased();
    return getXNative(nativeHandle);
  }

  public static native void setXNative(long nativeHandler, double xX);

  public void setX(double xX) {
    checkNotReleased();
    setXNative(nativeHandle, xX);
  }

  public static native double getYNative(long nativeHandler);

  public double getY() {
    checkNotReleased();
    return getYNative(nativeHandle);
  }

  public static native void setYNative(long nativeHandler, double y);

  public void setY(double y) {
    checkNotReleased();
    setYNative(nativeHandle, y);
  }
}
