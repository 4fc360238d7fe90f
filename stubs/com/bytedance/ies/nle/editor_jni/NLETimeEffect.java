package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public class NLETimeEffect extends NLETimeSpaceNode {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  protected NLETimeEffect(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLETimeEffect_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public NLETimeEffect() {
    this(NLEEditorJniJNI.new_NLETimeEffect(), true);
  }

  public static long getCPtr(NLETimeEffect obj) {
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
        NLEEditorJniJNI.delete_NLETimeEffect(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public static NLETimeEffect dynamicCast(NLENode node) {
    long c = NLEEditorJniJNI.NLETimeEffect_dynamicCast(NLENode.getCPtr(node), node);
    return c == 0 ? null : new NLETimeEffect(c, true);
  }

  public void setSegment(NLESegmentTimeEffect v) {
    NLEEditorJniJNI.NLETimeEffect_setSegment(swigCPtr, this, NLESegmentTimeEffect.getCPtr(v), v);
  }

  public NLESegmentTimeEffect getSegment() {
    long c = NLEEditorJniJNI.NLETimeEffect_getSegment(swigCPtr, this);
    return c == 0 ? null : new NLESegmentTimeEffect(c, true);
  }
}
