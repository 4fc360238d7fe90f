/*
 * This list lacks the SWIG vector proxy's capacity and reserve and its native clear and
 * removeRange, so clearing falls back to AbstractList, which calls remove(int) once for each clip
 * until the list is empty.
 */
package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public class VecNLETextTemplateClipSPtr extends java.util.AbstractList<NLETextTemplateClip> implements java.util.RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected VecNLETextTemplateClipSPtr(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public VecNLETextTemplateClipSPtr() {
    this(NLEEditorJniJNI.new_VecNLETextTemplateClipSPtr(), true);
  }

  public static long getCPtr(VecNLETextTemplateClipSPtr obj) {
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
        NLEEditorJniJNI.delete_VecNLETextTemplateClipSPtr(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public int size() {
    return NLEEditorJniJNI.VecNLETextTemplateClipSPtr_doSize(swigCPtr, this);
  }

  public NLETextTemplateClip get(int i) {
    long c = NLEEditorJniJNI.VecNLETextTemplateClipSPtr_doGet(swigCPtr, this, i);
    return c == 0 ? null : new NLETextTemplateClip(c, true);
  }

  public NLETextTemplateClip set(int i, NLETextTemplateClip e) {
    long c = NLEEditorJniJNI.VecNLETextTemplateClipSPtr_doSet(swigCPtr, this, i, NLETextTemplateClip.getCPtr(e), e);
    return c == 0 ? null : new NLETextTemplateClip(c, true);
  }

  public void add(int i, NLETextTemplateClip e) {
    modCount++;
    NLEEditorJniJNI.VecNLETextTemplateClipSPtr_doAdd__SWIG_1(swigCPtr, this, i, NLETextTemplateClip.getCPtr(e), e);
  }

  public NLETextTemplateClip remove(int i) {
    modCount++;
    long c = NLEEditorJniJNI.VecNLETextTemplateClipSPtr_doRemove(swigCPtr, this, i);
    return c == 0 ? null : new NLETextTemplateClip(c, true);
  }
}
