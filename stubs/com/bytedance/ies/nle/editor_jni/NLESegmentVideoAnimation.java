package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public class NLESegmentVideoAnimation extends NLESegment {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  protected NLESegmentVideoAnimation(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLESegmentVideoAnimation_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public NLESegmentVideoAnimation() {
    this(NLEEditorJniJNI.new_NLESegmentVideoAnimation(), true);
  }

  public static long getCPtr(NLESegmentVideoAnimation obj) {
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
        NLEEditorJniJNI.delete_NLESegmentVideoAnimation(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public static NLESegmentVideoAnimation dynamicCast(NLENode node) {
    long c = NLEEditorJniJNI.NLESegmentVideoAnimation_dynamicCast(NLENode.getCPtr(node), node);
    return c == 0 ? null : new NLESegmentVideoAnimation(c, true);
  }

  public void setEffectSDKVideoAnimation(NLEResourceNode v) {
    NLEEditorJniJNI.NLESegmentVideoAnimation_setEffectSDKVideoAnimation(swigCPtr, this, NLEResourceNode.getCPtr(v), v);
  }

  public NLEResourceNode getEffectSDKVideoAnimation() {
    long c = NLEEditorJniJNI.NLESegmentVideoAnimation_getEffectSDKVideoAnimation(swigCPtr, this);
    return c == 0 ? null : new NLEResourceNode(c, true);
  }

  public boolean hasAnimationDuration() {
    return NLEEditorJniJNI.NLESegmentVideoAnimation_hasAnimationDuration(swigCPtr, this);
  }

  public void setAnimationDuration(long v) {
    NLEEditorJniJNI.NLESegmentVideoAnimation_setAnimationDuration(swigCPtr, this, v);
  }

  public long getAnimationDuration() {
    return NLEEditorJniJNI.NLESegmentVideoAnimation_getAnimationDuration(swigCPtr, this);
  }
}
