package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public class NLEKeyframeGraphValue extends NLENode {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  protected NLEKeyframeGraphValue(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLEKeyframeGraphValue_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public NLEKeyframeGraphValue() {
    this(NLEEditorJniJNI.new_NLEKeyframeGraphValue(), true);
  }

  public static long getCPtr(NLEKeyframeGraphValue obj) {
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
        NLEEditorJniJNI.delete_NLEKeyframeGraphValue(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public static NLEKeyframeGraphValue dynamicCast(NLENode node) {
    long c = NLEEditorJniJNI.NLEKeyframeGraphValue_dynamicCast(NLENode.getCPtr(node), node);
    return c == 0 ? null : new NLEKeyframeGraphValue(c, true);
  }

  public boolean hasX() {
    return NLEEditorJniJNI.NLEKeyframeGraphValue_hasX(swigCPtr, this);
  }

  public void setX(float v) {
    NLEEditorJniJNI.NLEKeyframeGraphValue_setX(swigCPtr, this, v);
  }

  public float getX() {
    return NLEEditorJniJNI.NLEKeyframeGraphValue_getX(swigCPtr, this);
  }

  public boolean hasY() {
    return NLEEditorJniJNI.NLEKeyframeGraphValue_hasY(swigCPtr, this);
  }

  public void setY(float v) {
    NLEEditorJniJNI.NLEKeyframeGraphValue_setY(swigCPtr, this, v);
  }

  public float getY() {
    return NLEEditorJniJNI.NLEKeyframeGraphValue_getY(swigCPtr, this);
  }
}
