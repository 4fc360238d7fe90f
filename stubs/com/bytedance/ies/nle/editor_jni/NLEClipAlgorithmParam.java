package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public class NLEClipAlgorithmParam extends NLENode {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  protected NLEClipAlgorithmParam(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLEClipAlgorithmParam_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public NLEClipAlgorithmParam() {
    this(NLEEditorJniJNI.new_NLEClipAlgorithmParam(), true);
  }

  public static long getCPtr(NLEClipAlgorithmParam obj) {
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
        NLEEditorJniJNI.delete_NLEClipAlgorithmParam(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public static NLEClipAlgorithmParam dynamicCast(NLENode node) {
    long c = NLEEditorJniJNI.NLEClipAlgorithmParam_dynamicCast(NLENode.getCPtr(node), node);
    return c == 0 ? null : new NLEClipAlgorithmParam(c, true);
  }
}
