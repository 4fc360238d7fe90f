package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public class NLEPoint extends NLENode {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  protected NLEPoint(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLEPoint_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public NLEPoint() {
    this(NLEEditorJniJNI.new_NLEPoint(), true);
  }

  public static long getCPtr(NLEPoint obj) {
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
        NLEEditorJniJNI.delete_NLEPoint(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public static NLEPoint dynamicCast(NLENode node) {
    long c = NLEEditorJniJNI.NLEPoint_dynamicCast(NLENode.getCPtr(node), node);
    return c == 0 ? null : new NLEPoint(c, true);
  }

  public boolean hasX() {
    return NLEEditorJniJNI.NLEPoint_hasX(swigCPtr, this);
  }

  public void setX(float v) {
    NLEEditorJniJNI.NLEPoint_setX(swigCPtr, this, v);
  }

  public float getX() {
    return NLEEditorJniJNI.NLEPoint_getX(swigCPtr, this);
  }

  public boolean hasY() {
    return NLEEditorJniJNI.NLEPoint_hasY(swigCPtr, this);
  }

  public void setY(float v) {
    NLEEditorJniJNI.NLEPoint_setY(swigCPtr, this, v);
  }

  public float getY() {
    return NLEEditorJniJNI.NLEPoint_getY(swigCPtr, this);
  }
}
