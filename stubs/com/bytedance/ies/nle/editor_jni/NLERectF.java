package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public class NLERectF extends NLENode {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  protected NLERectF(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLERectF_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public NLERectF() {
    this(NLEEditorJniJNI.new_NLERectF(), true);
  }

  public static long getCPtr(NLERectF obj) {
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
        NLEEditorJniJNI.delete_NLERectF(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public static NLERectF dynamicCast(NLENode node) {
    long c = NLEEditorJniJNI.NLERectF_dynamicCast(NLENode.getCPtr(node), node);
    return c == 0 ? null : new NLERectF(c, true);
  }

  public boolean hasLeft() {
    return NLEEditorJniJNI.NLERectF_hasLeft(swigCPtr, this);
  }

  public void setLeft(float v) {
    NLEEditorJniJNI.NLERectF_setLeft(swigCPtr, this, v);
  }

  public float getLeft() {
    return NLEEditorJniJNI.NLERectF_getLeft(swigCPtr, this);
  }

  public boolean hasTop() {
    return NLEEditorJniJNI.NLERectF_hasTop(swigCPtr, this);
  }

  public void setTop(float v) {
    NLEEditorJniJNI.NLERectF_setTop(swigCPtr, this, v);
  }

  public float getTop() {
    return NLEEditorJniJNI.NLERectF_getTop(swigCPtr, this);
  }

  public boolean hasRight() {
    return NLEEditorJniJNI.NLERectF_hasRight(swigCPtr, this);
  }

  public void setRight(float v) {
    NLEEditorJniJNI.NLERectF_setRight(swigCPtr, this, v);
  }

  public float getRight() {
    return NLEEditorJniJNI.NLERectF_getRight(swigCPtr, this);
  }

  public boolean hasBottom() {
    return NLEEditorJniJNI.NLERectF_hasBottom(swigCPtr, this);
  }

  public void setBottom(float v) {
    NLEEditorJniJNI.NLERectF_setBottom(swigCPtr, this, v);
  }

  public float getBottom() {
    return NLEEditorJniJNI.NLERectF_getBottom(swigCPtr, this);
  }
}
