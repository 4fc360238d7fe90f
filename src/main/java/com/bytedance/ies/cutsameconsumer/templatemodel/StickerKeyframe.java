/*
 * Keyframe subtype whose position, scale and rotation live in a native object addressed by its own
 * handle. The no-argument constructor ends with two handles: nativeHandle from nativeCreate and a
 * second one from nativeCopyHandler stored in the base field nativePtr. Accessors run
 * checkNotDisposed on nativeHandle, then call static natives; finalize releases nativeHandle and
 * then runs the base finalize.
 */
package com.bytedance.ies.cutsameconsumer.templatemodel;

public class StickerKeyframe extends Keyframe {
  long nativeHandle = 0;
  boolean released = false;

  static native long nativeCreate();

  static native long nativeCopyHandler(long handle);

  static native void nativeRelease(long handle);

  public StickerKeyframe() {
    // The base receives zero because no native object exists yet; nativePtr is assigned only after
    // nativeHandle is set.
    super(0);
    nativeHandle = nativeCreate();
    // the base keyframe keeps its own copy of the new native object
    super.nativePtr = nativeCopyHandler(nativeHandle);
  }

  StickerKeyframe(long handle) {
    super(handle);
    if (handle == 0) {
      return;
    }
    nativeHandle = nativeCopyHandler(handle);
  }

  public StickerKeyframe(StickerKeyframe temp) {
    // Java requires super(temp) first, so the base copy runs before temp.checkNotDisposed checks
    // this class's handle.
    super(temp);
    temp.checkNotDisposed();
    this.released = temp.released;
    this.nativeHandle = nativeCopyHandler(temp.nativeHandle);
  }

  @Override
  long getNativePtr() {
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

  @Override
  public void checkNotDisposed() {
    if (released || nativeHandle == 0) {
      throw new IllegalStateException("StickerKeyframe is dead object");
    }
  }

  @Override
  native void fromJson(long nativeHandler, String json);

  @Override
  public void fromJson(String json) {
    checkNotDisposed();
    fromJson(nativeHandle, json);
  }

  public static native StickerKeyframe[] listFromJson(String json);

  @Override
  native String toJson(long nativeHandler);

  @Override
  public String toJsonString() {
    checkNotDisposed();
    return toJson(nativeHandle);
  }

  public static native String listToJson(StickerKeyframe[] objs);

  public static native Point getPositionNative(long nativeHandler);

  public Point getPosition() {
    checkNotDisposed();
    return getPositionNative(nativeHandle);
  }

  public static native void setPositionNative(long nativeHandler, Point position);

  /**
   * Only this keyframe's handle is checked here; the Point argument goes to native code as given.
   */
  public void setPosition(Point position) {
    checkNotDisposed();
    setPositionNative(nativeHandle, position);
  }

  public static native double getRotationNative(long nativeHandler);

  public double getRotation() {
    checkNotDisposed();
    return getRotationNative(nativeHandle);
  }

  public static native void setRotationNative(long nativeHandler, double rotation);

  public void setRotation(double rotation) {
    checkNotDisposed();
    setRotationNative(nativeHandle, rotation);
  }

  public static native Point getScaleNative(long nativeHandler);

  public Point getScale() {
    checkNotDisposed();
    return getScaleNative(nativeHandle);
  }

  public static native void setScaleNative(long nativeHandler, Point scale);

  public void setScale(Point scale) {
    checkNotDisposed();
    setScaleNative(nativeHandle, scale);
  }
}
