/*
 * Wraps a native GIF segment, with one handle here and an upcast handle in NLESegment, and exposes
 * its GIF resource. delete frees this layer's handle and then the base's.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLESegmentGIF extends NLESegment {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  /**
   * The base gets ownership true; this layer's flag follows cMemoryOwn.
   */
  protected NLESegmentGIF(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLESegmentGIF_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NLESegmentGIF obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void swigSetCMemOwn(boolean own) {
    swigCMemOwnDerived = own;
    super.swigSetCMemOwn(own);
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees natively only when owned and zeroes the handle so repeat calls skip the free.
   * super.delete follows every time.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        NLEEditorJniJNI.delete_NLESegmentGIF(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Null when the native cast of p's handle gives 0.
   */
  static public NLESegmentGIF dynamicCast(NLENode p) {
    long cPtr = NLEEditorJniJNI.NLESegmentGIF_dynamicCast(NLENode.getCPtr(p), p);
    return (cPtr == 0) ? null : new NLESegmentGIF(cPtr, true);
  }

  public NLENode clone() {
    long cPtr = NLEEditorJniJNI.NLESegmentGIF_clone(swigCPtr, this);
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  /**
   * A null resource is sent as handle 0.
   */
  public void setGifResource(NLEResourceGIF resource) {
    NLEEditorJniJNI.NLESegmentGIF_setGifResource(swigCPtr, this, NLEResourceGIF.getCPtr(resource), resource);
  }

  /**
   * Returns a GIF-typed wrapper, while getResource returns the general NLEResourceNode type. Both
   * build a new owning wrapper per call and give null for handle 0.
   */
  public NLEResourceGIF getGifResource() {
    long cPtr = NLEEditorJniJNI.NLESegmentGIF_getGifResource(swigCPtr, this);
    return (cPtr == 0) ? null : new NLEResourceGIF(cPtr, true);
  }

  public NLEResourceNode getResource() {
    long cPtr = NLEEditorJniJNI.NLESegmentGIF_getResource(swigCPtr, this);
    return (cPtr == 0) ? null : new NLEResourceNode(cPtr, true);
  }

  public NLESegmentGIF() {
    this(NLEEditorJniJNI.new_NLESegmentGIF(), true);
  }

}
