/*
 * Wraps a native image segment, extends the segment wrapper, and exposes the segment's alpha, its
 * image resource and its canvas, crop and clip styles. Setters pass both the argument's handle and
 * the Java object to the native call. Getters read a handle back and build a new owning wrapper,
 * or return null when the handle is 0. Native memory is released through delete, which finalize
 * also calls, and this level and the base level each free only what they own.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLESegmentImage extends NLESegment {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  protected NLESegmentImage(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLESegmentImage_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NLESegmentImage obj) {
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
        NLEEditorJniJNI.delete_NLESegmentImage(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public static NLESegmentImage dynamicCast(NLENode x) {
    long cPtr = NLEEditorJniJNI.NLESegmentImage_dynamicCast(NLENode.getCPtr(x), x);
    return (cPtr == 0) ? null : new NLESegmentImage(cPtr, true);
  }

  public NLENode clone() {
    long cPtr = NLEEditorJniJNI.NLESegmentImage_clone(swigCPtr, this);
    // The copy is wrapped as a plain NLENode, not as NLESegmentImage; use dynamicCast to get the
    // image type back.
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  public boolean hasAlpha() {
    return NLEEditorJniJNI.NLESegmentImage_hasAlpha(swigCPtr, this);
  }

  public void setAlpha(float alpha) {
    NLEEditorJniJNI.NLESegmentImage_setAlpha(swigCPtr, this, alpha);
  }

  public float getAlpha() {
    return NLEEditorJniJNI.NLESegmentImage_getAlpha(swigCPtr, this);
  }

  public void setImageFile(NLEResourceNode ptr) {
    // A null ptr is sent to native code as handle 0.
    NLEEditorJniJNI.NLESegmentImage_setImageFile(swigCPtr, this, NLEResourceNode.getCPtr(ptr), ptr);
  }

  public NLEResourceNode getImageFile() {
    long cPtr = NLEEditorJniJNI.NLESegmentImage_getImageFile(swigCPtr, this);
    // Each call returns a new Java wrapper that owns its handle, so two calls never return the
    // same Java object.
    return (cPtr == 0) ? null : new NLEResourceNode(cPtr, true);
  }

  public void setCanvasStyle(NLEStyCanvas style) {
    NLEEditorJniJNI.NLESegmentImage_setCanvasStyle(swigCPtr, this, NLEStyCanvas.getCPtr(style), style);
  }

  public NLEStyCanvas getCanvasStyle() {
    long cPtr = NLEEditorJniJNI.NLESegmentImage_getCanvasStyle(swigCPtr, this);
    return (cPtr == 0) ? null : new NLEStyCanvas(cPtr, true);
  }

  public void setCrop(NLEStyCrop style) {
    NLEEditorJniJNI.NLESegmentImage_setCrop(swigCPtr, this, NLEStyCrop.getCPtr(style), style);
  }

  public NLEStyCrop getCrop() {
    long cPtr = NLEEditorJniJNI.NLESegmentImage_getCrop(swigCPtr, this);
    return (cPtr == 0) ? null : new NLEStyCrop(cPtr, true);
  }

  public void setClip(NLEStyClip style) {
    NLEEditorJniJNI.NLESegmentImage_setClip(swigCPtr, this, NLEStyClip.getCPtr(style), style);
  }

  public NLEStyClip getClip() {
    long cPtr = NLEEditorJniJNI.NLESegmentImage_getClip(swigCPtr, this);
    return (cPtr == 0) ? null : new NLEStyClip(cPtr, true);
  }

  public NLEResourceNode getResource() {
    long cPtr = NLEEditorJniJNI.NLESegmentImage_getResource(swigCPtr, this);
    return (cPtr == 0) ? null : new NLEResourceNode(cPtr, true);
  }

  public NLESegmentImage() {
    // Creates a fresh native image segment and takes ownership of it, so delete or finalize will
    // free it.
    this(NLEEditorJniJNI.new_NLESegmentImage(), true);
  }

}
