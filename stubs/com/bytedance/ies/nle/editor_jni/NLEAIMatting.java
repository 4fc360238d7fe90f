package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public class NLEAIMatting extends NLETimeSpaceNode {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  protected NLEAIMatting(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLEAIMatting_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public NLEAIMatting() {
    this(NLEEditorJniJNI.new_NLEAIMatting(), true);
  }

  public static long getCPtr(NLEAIMatting obj) {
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
        NLEEditorJniJNI.delete_NLEAIMatting(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public static NLEAIMatting dynamicCast(NLENode node) {
    long c = NLEEditorJniJNI.NLEAIMatting_dynamicCast(NLENode.getCPtr(node), node);
    return c == 0 ? null : new NLEAIMatting(c, true);
  }

  public void setSegment(NLESegmentAIMatting v) {
    NLEEditorJniJNI.NLEAIMatting_setSegment(swigCPtr, this, NLESegmentAIMatting.getCPtr(v), v);
  }

  public NLESegmentAIMatting getSegment() {
    long c = NLEEditorJniJNI.NLEAIMatting_getSegment(swigCPtr, this);
    return c == 0 ? null : new NLESegmentAIMatting(c, true);
  }
}
