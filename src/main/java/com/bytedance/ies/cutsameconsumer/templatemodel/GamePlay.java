/*
 * Wraps a handle to a native record that holds an algorithm string, a path string and a reshape
 * boolean. All of them are read and written through static native accessors that take the handle.
 * Every public instance method runs checkNotDisposed first, so a zero or released handle throws
 * IllegalStateException before any native call. Handles come from nativeCreate, from
 * nativeCopyHandler, or from another GamePlay. finalize gives the handle back through
 * nativeRelease exactly once.
 */
package com.bytedance.ies.cutsameconsumer.templatemodel;

public class GamePlay {
  long nativePtr = 0;
  boolean released = false;

  public GamePlay() {
    nativePtr = nativeCreate();
  }

  /**
   * A zero argument returns early, and the instance stays unusable; any nonzero value is replaced
   * by the handle that nativeCopyHandler returns.
   */
  GamePlay(long nativePtr) {
    if(0 == nativePtr) {
      return;
    }
    this.nativePtr = nativeCopyHandler(nativePtr);
  }

  /**
   * dao.checkNotDisposed guarantees that dao.released is false here, so the copy always starts
   * live.
   */
  public GamePlay(GamePlay dao) {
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
      throw new IllegalStateException("GamePlay is dead object");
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

  public static native GamePlay[] listFromJson(String json);

  public static native String listToJson(GamePlay[] daos);

  public String getAlgorithm() {
    checkNotDisposed();
    return getAlgorithmNative(nativePtr);
  }

  public static native String getAlgorithmNative(long handler);

  /**
   * The string goes unchanged to the native setter, with no Java-side check on its content or on
   * null; setPath works the same way.
   */
  public void setAlgorithm (String value) {
    checkNotDisposed();
    setAlgorithmNative(nativePtr, value);
  }

  public static native void setAlgorithmNative(long handler, String value);

  public String getPath() {
    checkNotDisposed();
    return getPathNative(nativePtr);
  }

  public static native String getPathNative(long handler);

  public void setPath (String value) {
    checkNotDisposed();
    setPathNative(nativePtr, value);
  }

  public static native void setPathNative(long handler, String value);

  /**
   * Like every accessor here, the handle is checked first and then passed to the static native
   * getter.
   */
  public boolean getReshape() {
    checkNotDisposed();
    return getReshapeNative(nativePtr);
  }

  public static native boolean getReshapeNative(long handler);

  public void setReshape (boolean value) {
    checkNotDisposed();
    setReshapeNative(nativePtr, value);
  }

  public static native void setReshapeNative(long handler, boolean value);

  static native long nativeCreate();

  static native long nativeCopyHandler(long handler);

  static native void nativeRelease(long handler);
}
