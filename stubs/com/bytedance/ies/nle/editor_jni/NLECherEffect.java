/*
 * Wrapper around a long handle into NLEStore; each call, delete included, goes through
 * NLEEditorJniJNI, which this stub backs with Java objects instead of native code.
 */
package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public class NLECherEffect extends NLENode {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  protected NLECherEffect(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLECherEffect_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public NLECherEffect() {
    this(NLEEditorJniJNI.new_NLECherEffect(), true);
  }

  public static long getCPtr(NLECherEffect obj) {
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
        NLEEditorJniJNI.delete_NLECherEffect(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public static NLECherEffect dynamicCast(NLENode node) {
    long c = NLEEditorJniJNI.NLECherEffect_dynamicCast(NLENode.getCPtr(node), node);
    return c == 0 ? null : new NLECherEffect(c, true);
  }

  public void setSegment(NLESegmentCherEffect v) {
    NLEEditorJniJNI.NLECherEffect_setSegment(swigCPtr, this, NLESegmentCherEffect.getCPtr(v), v);
  }

  public NLESegmentCherEffect getSegment() {
    long c = NLEEditorJniJNI.NLECherEffect_getSegment(swigCPtr, this);
    return c == 0 ? null : new NLESegmentCherEffect(c, true);
  }
}
