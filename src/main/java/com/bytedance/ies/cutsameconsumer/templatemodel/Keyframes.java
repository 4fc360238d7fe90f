/*
 * Wraps a handle to a native container that holds six keyframe arrays: adjusts, audios, filters,
 * stickers, texts and videos. Each array is read and replaced whole through a static native
 * accessor that takes this container's handle. There is no per-element accessor. Every public
 * instance method calls checkNotDisposed first, so a zero or released handle throws
 * IllegalStateException before any native call. Handles come from nativeCreate, from
 * nativeCopyHandler, or from another Keyframes. The handle reaches nativeRelease only in finalize.
 */
package com.bytedance.ies.cutsameconsumer.templatemodel;

public class Keyframes {
  long nativePtr = 0;
  boolean released = false;

  public Keyframes() {
    nativePtr = nativeCreate();
  }

  /**
   * A zero argument leaves nativePtr at 0, which makes every array getter and setter throw.
   */
  Keyframes(long nativePtr) {
    if(0 == nativePtr) {
      return;
    }
    this.nativePtr = nativeCopyHandler(nativePtr);
  }

  /**
   * The released flag copied from dao is always false, because dao has just passed
   * checkNotDisposed.
   */
  public Keyframes(Keyframes dao) {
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
      throw new IllegalStateException("Keyframes is dead object");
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

  public static native Keyframes[] listFromJson(String json);

  public static native String listToJson(Keyframes[] daos);

  /**
   * The native getter builds the whole array in one call; the other five getters work the same
   * way.
   */
  public AdjustKeyframe[] getAdjusts() {
    checkNotDisposed();
    return getAdjustsNative(nativePtr);
  }

  public static native AdjustKeyframe[] getAdjustsNative(long handler);

  /**
   * The array goes to the native setter as passed, with no Java-side check for null, empty arrays
   * or null elements.
   */
  public void setAdjusts (AdjustKeyframe[] value) {
    checkNotDisposed();
    setAdjustsNative(nativePtr, value);
  }

  public static native void setAdjustsNative(long handler, AdjustKeyframe[] value);

  public AudioKeyframe[] getAudios() {
    checkNotDisposed();
    return getAudiosNative(nativePtr);
  }

  public static native AudioKeyframe[] getAudiosNative(long handler);

  public void setAudios (AudioKeyframe[] value) {
    checkNotDisposed();
    setAudiosNative(nativePtr, value);
  }

  public static native void setAudiosNative(long handler, AudioKeyframe[] value);

  /**
   * FilterKeyframe elements carry two native handles each; what the native side reads from them is
   * decided there.
   */
  public FilterKeyframe[] getFilters() {
    checkNotDisposed();
    return getFiltersNative(nativePtr);
  }

  public static native FilterKeyframe[] getFiltersNative(long handler);

  public void setFilters (FilterKeyframe[] value) {
    checkNotDisposed();
    setFiltersNative(nativePtr, value);
  }

  public static native void setFiltersNative(long handler, FilterKeyframe[] value);

  public StickerKeyframe[] getStickers() {
    checkNotDisposed();
    return getStickersNative(nativePtr);
  }

  public static native StickerKeyframe[] getStickersNative(long handler);

  public void setStickers (StickerKeyframe[] value) {
    checkNotDisposed();
    setStickersNative(nativePtr, value);
  }

  public static native void setStickersNative(long handler, StickerKeyframe[] value);

  public TextKeyframe[] getTexts() {
    checkNotDisposed();
    return getTextsNative(nativePtr);
  }

  public static native TextKeyframe[] getTextsNative(long handler);

  public void setTexts (TextKeyframe[] value) {
    checkNotDisposed();
    setTextsNative(nativePtr, value);
  }

  public static native void setTextsNative(long handler, TextKeyframe[] value);

  public VideoKeyframe[] getVideos() {
    checkNotDisposed();
    return getVideosNative(nativePtr);
  }

  public static native VideoKeyframe[] getVideosNative(long handler);

  public void setVideos (VideoKeyframe[] value) {
    checkNotDisposed();
    setVideosNative(nativePtr, value);
  }

  public static native void setVideosNative(long handler, VideoKeyframe[] value);

  static native long nativeCreate();

  static native long nativeCopyHandler(long handler);

  static native void nativeRelease(long handler);
}
