package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public class NLEFilter extends NLETimeSpaceNode {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  protected NLEFilter(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLEFilter_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public NLEFilter() {
    this(NLEEditorJniJNI.new_NLEFilter(), true);
  }

  public static long getCPtr(NLEFilter obj) {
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
        NLEEditorJniJNI.delete_NLEFilter(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public static NLEFilter dynamicCast(NLENode node) {
    long c = NLEEditorJniJNI.NLEFilter_dynamicCast(NLENode.getCPtr(node), node);
    return c == 0 ? null : new NLEFilter(c, true);
  }

  public void setSegment(NLESegmentFilter v) {
    NLEEditorJniJNI.NLEFilter_setSegment(swigCPtr, this, NLESegmentFilter.getCPtr(v), v);
  }

  public NLESegmentFilter getSegment() {
    long c = NLEEditorJniJNI.NLEFilter_getSegment(swigCPtr, this);
    return c == 0 ? null : new NLESegmentFilter(c, true);
  }
}
