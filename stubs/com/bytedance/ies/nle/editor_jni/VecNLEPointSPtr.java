/*
 * Unlike the SWIG vector proxy, this class lacks capacity, reserve and native clear or
 * removeRange, so clear() and subList().clear() remove the points one by one via remove(int).
 */
package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public class VecNLEPointSPtr extends java.util.AbstractList<NLEPoint> implements java.util.RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected VecNLEPointSPtr(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public VecNLEPointSPtr() {
    this(NLEEditorJniJNI.new_VecNLEPointSPtr(), true);
  }

  public static long getCPtr(VecNLEPointSPtr obj) {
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
        NLEEditorJniJNI.delete_VecNLEPointSPtr(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public int size() {
    return NLEEditorJniJNI.VecNLEPointSPtr_doSize(swigCPtr, this);
  }

  public NLEPoint get(int i) {
    long c = NLEEditorJniJNI.VecNLEPointSPtr_doGet(swigCPtr, this, i);
    return c == 0 ? null : new NLEPoint(c, true);
  }

  public NLEPoint set(int i, NLEPoint e) {
    long c = NLEEditorJniJNI.VecNLEPointSPtr_doSet(swigCPtr, this, i, NLEPoint.getCPtr(e), e);
    return c == 0 ? null : new NLEPoint(c, true);
  }

  public void add(int i, NLEPoint e) {
    modCount++;
    NLEEditorJniJNI.VecNLEPointSPtr_doAdd__SWIG_1(swigCPtr, this, i, NLEPoint.getCPtr(e), e);
  }

  public NLEPoint remove(int i) {
    modCount++;
    long c = NLEEditorJniJNI.VecNLEPointSPtr_doRemove(swigCPtr, this, i);
    return c == 0 ? null : new NLEPoint(c, true);
  }
}
