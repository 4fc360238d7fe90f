package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public class NLECommit extends NLENode {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  protected NLECommit(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLECommit_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public NLECommit() {
    this(NLEEditorJniJNI.new_NLECommit(), true);
  }

  public static long getCPtr(NLECommit obj) {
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
        NLEEditorJniJNI.delete_NLECommit(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public static NLECommit dynamicCast(NLENode node) {
    long c = NLEEditorJniJNI.NLECommit_dynamicCast(NLENode.getCPtr(node), node);
    return c == 0 ? null : new NLECommit(c, true);
  }
}
