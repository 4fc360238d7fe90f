/*
 * Wraps a native image sticker segment under the sticker wrapper and exposes its image file, crop
 * and clip styles, resource and resource type. Object-valued accessors exchange native handles:
 * setters pass the argument's handle (0 for null), and getters wrap any nonzero returned handle in
 * a new owning object. One native object is held through two handles, one here and one in the
 * base, and delete releases this level before the base.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLESegmentImageSticker extends NLESegmentSticker {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  protected NLESegmentImageSticker(long cPtr, boolean cMemoryOwn) {
    // The ownership flag from the caller applies only to this level's pointer; the base always
    // owns its upcast handle.
    super(NLEEditorJniJNI.NLESegmentImageSticker_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NLESegmentImageSticker obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void swigSetCMemOwn(boolean own) {
    swigCMemOwnDerived = own;
    super.swigSetCMemOwn(own);
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        NLEEditorJniJNI.delete_NLESegmentImageSticker(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public static NLESegmentImageSticker dynamicCast(NLENode x) {
    long cPtr = NLEEditorJniJNI.NLESegmentImageSticker_dynamicCast(NLENode.getCPtr(x), x);
    // Returns null when the native cast yields 0 for x; a non-null result owns its handle.
    return (cPtr == 0) ? null : new NLESegmentImageSticker(cPtr, true);
  }

  public NLENode clone() {
    long cPtr = NLEEditorJniJNI.NLESegmentImageSticker_clone(swigCPtr, this);
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  public void setImageFile(NLEResourceNode ptr) {
    NLEEditorJniJNI.NLESegmentImageSticker_setImageFile(swigCPtr, this, NLEResourceNode.getCPtr(ptr), ptr);
  }

  public NLEResourceNode getImageFile() {
    long cPtr = NLEEditorJniJNI.NLESegmentImageSticker_getImageFile(swigCPtr, this);
    return (cPtr == 0) ? null : new NLEResourceNode(cPtr, true);
  }

  public void setCrop(NLEStyCrop style) {
    NLEEditorJniJNI.NLESegmentImageSticker_setCrop(swigCPtr, this, NLEStyCrop.getCPtr(style), style);
  }

  public NLEStyCrop getCrop() {
    long cPtr = NLEEditorJniJNI.NLESegmentImageSticker_getCrop(swigCPtr, this);
    return (cPtr == 0) ? null : new NLEStyCrop(cPtr, true);
  }

  public void setClip(NLEStyClip style) {
    NLEEditorJniJNI.NLESegmentImageSticker_setClip(swigCPtr, this, NLEStyClip.getCPtr(style), style);
  }

  public NLEStyClip getClip() {
    long cPtr = NLEEditorJniJNI.NLESegmentImageSticker_getClip(swigCPtr, this);
    return (cPtr == 0) ? null : new NLEStyClip(cPtr, true);
  }

  public NLEResourceNode getResource() {
    long cPtr = NLEEditorJniJNI.NLESegmentImageSticker_getResource(swigCPtr, this);
    return (cPtr == 0) ? null : new NLEResourceNode(cPtr, true);
  }

  public NLEResType getType() {
    // The native result is an integer, which swigToEnum turns back into an NLEResType.
    return NLEResType.swigToEnum(NLEEditorJniJNI.NLESegmentImageSticker_getType(swigCPtr, this));
  }

  public NLESegmentImageSticker() {
    this(NLEEditorJniJNI.new_NLESegmentImageSticker(), true);
  }

}
