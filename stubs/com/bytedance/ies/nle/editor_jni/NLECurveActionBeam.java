package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public class NLECurveActionBeam extends NLENode {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  protected NLECurveActionBeam(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLECurveActionBeam_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public NLECurveActionBeam() {
    this(NLEEditorJniJNI.new_NLECurveActionBeam(), true);
  }

  public static long getCPtr(NLECurveActionBeam obj) {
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
        NLEEditorJniJNI.delete_NLECurveActionBeam(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public static NLECurveActionBeam dynamicCast(NLENode node) {
    long c = NLEEditorJniJNI.NLECurveActionBeam_dynamicCast(NLENode.getCPtr(node), node);
    return c == 0 ? null : new NLECurveActionBeam(c, true);
  }
}
