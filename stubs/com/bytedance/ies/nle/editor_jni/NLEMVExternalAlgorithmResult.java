/*
 * Wraps a store pointer with SWIG smart-pointer ownership. The base NLENode owns the upcast
 * pointer, and the derived flag governs freeing this handle.
 */
package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public class NLEMVExternalAlgorithmResult extends NLENode {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  protected NLEMVExternalAlgorithmResult(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLEMVExternalAlgorithmResult_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public NLEMVExternalAlgorithmResult() {
    this(NLEEditorJniJNI.new_NLEMVExternalAlgorithmResult(), true);
  }

  public static long getCPtr(NLEMVExternalAlgorithmResult obj) {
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
        NLEEditorJniJNI.delete_NLEMVExternalAlgorithmResult(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public static NLEMVExternalAlgorithmResult dynamicCast(NLENode node) {
    long c = NLEEditorJniJNI.NLEMVExternalAlgorithmResult_dynamicCast(NLENode.getCPtr(node), node);
    return c == 0 ? null : new NLEMVExternalAlgorithmResult(c, true);
  }
}
