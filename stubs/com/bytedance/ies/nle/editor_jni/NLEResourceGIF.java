package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public class NLEResourceGIF extends NLEResourceNode {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  protected NLEResourceGIF(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLEResourceGIF_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public NLEResourceGIF() {
    this(NLEEditorJniJNI.new_NLEResourceGIF(), true);
  }

  public static long getCPtr(NLEResourceGIF obj) {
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
        NLEEditorJniJNI.delete_NLEResourceGIF(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public static NLEResourceGIF dynamicCast(NLENode node) {
    long c = NLEEditorJniJNI.NLEResourceGIF_dynamicCast(NLENode.getCPtr(node), node);
    return c == 0 ? null : new NLEResourceGIF(c, true);
  }
}
