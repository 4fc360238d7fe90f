/*
 * Extends Keyframe with a second native handle, filterPtr, which carries a filter value, while the
 * inherited nativePtr keeps the base keyframe fields. The overridden checkNotDisposed tests only
 * filterPtr. Inherited methods such as getId call it before they use nativePtr, so both handles
 * must be live. finalize releases filterPtr and then lets Keyframe release nativePtr.
 */
package com.bytedance.ies.cutsameconsumer.templatemodel;

public class FilterKeyframe extends Keyframe {
  long filterPtr = 0;
  boolean filterReleased = false;
  /**
   * super(0) leaves the base handle at zero. The filter handle is created first, and the base
   * handle is then obtained by passing it to this class's nativeCopyHandler, so both fields end up
   * nonzero.
   */
  public FilterKeyframe() {
    super(0);
    filterPtr = nativeCreate();
    nativePtr = nativeCopyHandler(filterPtr);
  }

  /**
   * Keyframe's constructor fills nativePtr through Keyframe.nativeCopyHandler, and then this
   * class's own nativeCopyHandler fills filterPtr from the same argument. A zero argument leaves
   * both fields at zero.
   */
  FilterKeyframe(long nativePtr) {
    super(nativePtr);
    if(0 == nativePtr) {
      return;
    }
    this.filterPtr = nativeCopyHandler(nativePtr);
  }

  /**
   * super(dao) already calls dao.checkNotDisposed, which dispatches to this override, so the call
   * on the next line repeats the same filterPtr test.
   */
  public FilterKeyframe(FilterKeyframe dao) {
    super(dao);
    dao.checkNotDisposed();
    this.filterReleased = dao.filterReleased;
    this.filterPtr = nativeCopyHandler(dao.filterPtr);
  }

  /**
   * Callers that use getNativePtr receive filterPtr, not the base nativePtr.
   */
  @Override
  long getNativePtr() {
    return this.filterPtr;
  }

  @Override
  protected void finalize() throws Throwable {
    if(!filterReleased && filterPtr != 0) {
      nativeRelease(filterPtr);
    }
    filterReleased = true;
    filterPtr = 0;
    super.finalize();
  }

  @Override
  public void checkNotDisposed() {
    if (this.filterReleased || filterPtr == 0) {
      throw new IllegalStateException("FilterKeyframe is dead object");
    }
  }

  @Override
  public void fromJson(String json) {
    checkNotDisposed();
    fromJson(filterPtr, json);
  }

  @Override
  native void fromJson(long filterPtr, String json);

  @Override
  public String toJsonString() {
    checkNotDisposed();
    return toJson(filterPtr);
  }

  @Override
  native String toJson(long filterPtr);

  public static native FilterKeyframe[] listFromJson(String json);

  public static native String listToJson(FilterKeyframe[] daos);

  public double getValue() {
    checkNotDisposed();
    return getValueNative(filterPtr);
  }

  public static native double getValueNative(long handler);

  public void setValue (double value) {
    checkNotDisposed();
    setValueNative(filterPtr, value);
  }

  public static native void setValueNative(long handler, double value);

  static native long nativeCreate();

  static native long nativeCopyHandler(long handler);

  static native void nativeRelease(long handler);
}
