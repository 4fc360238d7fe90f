package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public class NLESegmentTransition extends NLESegment {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  protected NLESegmentTransition(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLESegmentTransition_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public NLESegmentTransition() {
    this(NLEEditorJniJNI.new_NLESegmentTransition(), true);
  }

  public static long getCPtr(NLESegmentTransition obj) {
    return obj == null ? 0 : obj.swigCPtr;
  }

  protected void swigSetCMemOwn(boolean own) {
    swigCMemOwnDerived = own;
    super.swigSetCMemOwn(own);
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        NLEEditorJniJNI.delete_NLESegmentTransition(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public static NLESegmentTransition dynamicCast(NLENode node) {
    long c = NLEEditorJniJNI.NLESegmentTransition_dynamicCast(NLENode.getCPtr(node), node);
    return c == 0 ? null : new NLESegmentTransition(c, true);
  }

  public void setEffectSDKTransition(NLEResourceNode v) {
    NLEEditorJniJNI.NLESegmentTransition_setEffectSDKTransition(swigCPtr, this, NLEResourceNode.getCPtr(v), v);
  }

  public NLEResourceNode getEffectSDKTransition() {
    long c = NLEEditorJniJNI.NLESegmentTransition_getEffectSDKTransition(swigCPtr, this);
    return c == 0 ? null : new NLEResourceNode(c, true);
  }

  public boolean hasTransitionDuration() {
    return NLEEditorJniJNI.NLESegmentTransition_hasTransitionDuration(swigCPtr, this);
  }

  public void setTransitionDuration(long v) {
    NLEEditorJniJNI.NLESegmentTransition_setTransitionDuration(swigCPtr, this, v);
  }

  public long getTransitionDuration() {
    return NLEEditorJniJNI.NLESegmentTransition_getTransitionDuration(swigCPtr, this);
  }

  public boolean hasOverlap() {
    return NLEEditorJniJNI.NLESegmentTransition_hasOverlap(swigCPtr, this);
  }

  public void setOverlap(boolean v) {
    NLEEditorJniJNI.NLESegmentTransition_setOverlap(swigCPtr, this, v);
  }

  public boolean getOverlap() {
    return NLEEditorJniJNI.NLESegmentTransition_getOverlap(swigCPtr, this);
  }
}
