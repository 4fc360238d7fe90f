/*
 * Wraps a native configuration object with two boolean flags, autoPrepare and veCtrlSurface, plus
 * JSON conversion. Every accessor calls checkNotReleased before forwarding nativeHandle to a
 * static native method. The handle comes from nativeCreate or nativeCopyHandler and is freed once
 * in finalize.
 */
package com.bytedance.ies.cutsameconsumer.templatemodel;

public class VeConfig {
  long nativeHandle = 0;
  boolean released = false;

  public VeConfig() {
    nativeHandle = nativeCreate();
  }

  /**
   * A zero handle makes the object dead from the start. A non-zero one is copied, so this instance
   * owns only its copy.
   */
  VeConfig(long handle) {
    if (handle == 0) {
      return;
    }
    nativeHandle = nativeCopyHandler(handle);
  }

  public VeConfig(VeConfig config) {
    config.checkNotReleased();
    released = config.released;
    nativeHandle = nativeCopyHandler(config.nativeHandle);
  }

  static native long nativeCreate();

  static native long nativeCopyHandler(long handle);

  static native void nativeRelease(long handle);

  long getNativeHandle() {
    return nativeHandle;
  }

  /**
   * Frees the owned handle once, then zeroes it so any later accessor throws
   * IllegalStateException.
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

  /**
   * Throws when the object has been finalized or never received a handle.
   */
  public void checkNotReleased() {
    if (released || nativeHandle == 0) {
      throw new IllegalStateException("VeConfig is dead object");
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
  
  public static native VeConfig[] listFromJson(String json);
  public static native String listToJson(VeConfig[] val);
  /**
   * The flags pass straight through; a set followed by a get reads back whatever the native object
   * stores.
   */
  public static native boolean getAutoPrepareNative(long nativeHandle);
  public static native boolean getVeCtrlSurfaceNative(long nativeHandle);
  public static native void setAutoPrepareNative(long nativeHandle, boolean data);
  public static native void setVeCtrlSurfaceNative(long nativeHandle, boolean data);
  public boolean getAutoPrepare()
  {
    checkNotReleased();
    return getAutoPrepareNative(this.nativeHandle);
  }
  
  public void setAutoPrepare(final boolean value)
  {
    checkNotReleased();
    setAutoPrepareNative(this.nativeHandle, value);
  }
  
  public boolean getVeCtrlSurface()
  {
    checkNotReleased();
    return getVeCtrlSurfaceNative(this.nativeHandle);
  }
  
  public void setVeCtrlSurface(final boolean value)
  {
    checkNotReleased();
    setVeCtrlSurfaceNative(this.nativeHandle, value);
  }
}
