/*
 * Holds a native object with a matrix path string and a long stable level, reached only through a
 * handle. Getters and setters check the handle, then call static natives with it; the no-argument
 * constructor creates a fresh native object, the copy and handle constructors obtain one through
 * nativeCopyHandler, and finalize releases it.
 */
package com.bytedance.ies.cutsameconsumer.templatemodel;

public class Stable {
  long nativeHandle = 0;
  boolean released = false;

  static native long nativeCreate();

  static native long nativeCopyHandler(long handle);

  static native void nativeRelease(long handle);

  public Stable() {
    nativeHandle = nativeCreate();
  }

  Stable(long handle) {
    if (handle == 0) {
      return;
    }
    nativeHandle = nativeCopyHandler(handle);
  }

  /**
   * Checking temp first means a dead source throws before any native call, so the released flag
   * copied next is always false.
   */
  public Stable(Stable temp) {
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
      throw new IllegalStateException("Stable is dead object");
    }
  }

  native void fromJson(long nativeHandler, String json);

  public void fromJson(String json) {
    checkNotReleased();
    fromJson(nativeHandle, json);
  }

  public static native Stable[] listFromJson(String json);

  native String toJson(long nativeHandler);

  public String toJson() {
    checkNotReleased();
    return toJson(nativeHandle);
  }

  public static native String listToJson(Stable[] objs);

  public static native String getMatrixPathNative(long nativeHandler);

  public String getMatrixPath() {
    checkNotReleased();
    return getMatrixPathNative(nativeHandle);
  }

  public static native void setMatrixPathNative(long nativeHandler, String matrixPath);

  public void setMatrixPath(String matrixPath) {
    checkNotReleased();
    setMatrixPathNative(nativeHandle, matrixPath);
  }

  public static native long getStableLevelNative(long nativeHandler);

  /**
   * The level crosses to native code as a long, with no range check on the Java side.
   */
  public long getStableLevel() {
    checkNotReleased();
    return getStableLevelNative(nativeHandle);
  }

  public static native void setStableLevelNative(long nativeHandler, long stableLevel);

  public void setStableLevel(long stableLevel) {
    checkNotReleased();
    setStableLevelNative(nativeHandle, stableLevel);
  }
}
