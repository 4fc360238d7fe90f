package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public class NLEWatermarkEntity extends NLENode {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  protected NLEWatermarkEntity(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLEWatermarkEntity_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public NLEWatermarkEntity() {
    this(NLEEditorJniJNI.new_NLEWatermarkEntity(), true);
  }

  public static long getCPtr(NLEWatermarkEntity obj) {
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
        NLEEditorJniJNI.delete_NLEWatermarkEntity(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public static NLEWatermarkEntity dynamicCast(NLENode node) {
    long c = NLEEditorJniJNI.NLEWatermarkEntity_dynamicCast(NLENode.getCPtr(node), node);
    return c == 0 ? null : new NLEWatermarkEntity(c, true);
  }
}
