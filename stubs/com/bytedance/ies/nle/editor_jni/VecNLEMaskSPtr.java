/*
 * SWIG's vector proxy clears natively and overrides removeRange. This list has neither and no
 * capacity or reserve, so clear() falls back to AbstractList removing each element through
 * remove(int).
 */
package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public class VecNLEMaskSPtr extends java.util.AbstractList<NLEMask> implements java.util.RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected VecNLEMaskSPtr(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public VecNLEMaskSPtr() {
    this(NLEEditorJniJNI.new_VecNLEMaskSPtr(), true);
  }

  public static long getCPtr(VecNLEMaskSPtr obj) {
    return obj == null ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NLEEditorJniJNI.delete_VecNLEMaskSPtr(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public int size() {
    return NLEEditorJniJNI.VecNLEMaskSPtr_doSize(swigCPtr, this);
  }

  public NLEMask get(int i) {
    long c = NLEEditorJniJNI.VecNLEMaskSPtr_doGet(swigCPtr, this, i);
    return c == 0 ? null : new NLEMask(c, true);
  }

  public NLEMask set(int i, NLEMask e) {
    long c = NLEEditorJniJNI.VecNLEMaskSPtr_doSet(swigCPtr, this, i, NLEMask.getCPtr(e), e);
    return c == 0 ? null : new NLEMask(c, true);
  }

  public void add(int i, NLEMask e) {
    modCount++;
    NLEEditorJniJNI.VecNLEMaskSPtr_doAdd__SWIG_1(swigCPtr, this, i, NLEMask.getCPtr(e), e);
  }

  public NLEMask remove(int i) {
    modCount++;
    long c = NLEEditorJniJNI.VecNLEMaskSPtr_doRemove(swigCPtr, this, i);
    return c == 0 ? null : new NLEMask(c, true);
  }
}
