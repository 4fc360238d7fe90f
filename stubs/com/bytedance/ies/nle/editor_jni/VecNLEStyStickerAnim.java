/*
 * Compared with SWIG's vector proxy, there is no capacity, reserve, native clear or removeRange
 * override here, so AbstractList's clear() removes each animation separately through remove(int),
 * raising modCount once per element.
 */
package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public class VecNLEStyStickerAnim extends java.util.AbstractList<NLEStyStickerAnim> implements java.util.RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected VecNLEStyStickerAnim(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public VecNLEStyStickerAnim() {
    this(NLEEditorJniJNI.new_VecNLEStyStickerAnim(), true);
  }

  public static long getCPtr(VecNLEStyStickerAnim obj) {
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
        NLEEditorJniJNI.delete_VecNLEStyStickerAnim(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public int size() {
    return NLEEditorJniJNI.VecNLEStyStickerAnim_doSize(swigCPtr, this);
  }

  public NLEStyStickerAnim get(int i) {
    long c = NLEEditorJniJNI.VecNLEStyStickerAnim_doGet(swigCPtr, this, i);
    return c == 0 ? null : new NLEStyStickerAnim(c, true);
  }

  public NLEStyStickerAnim set(int i, NLEStyStickerAnim e) {
    long c = NLEEditorJniJNI.VecNLEStyStickerAnim_doSet(swigCPtr, this, i, NLEStyStickerAnim.getCPtr(e), e);
    return c == 0 ? null : new NLEStyStickerAnim(c, true);
  }

  public void add(int i, NLEStyStickerAnim e) {
    modCount++;
    NLEEditorJniJNI.VecNLEStyStickerAnim_doAdd__SWIG_1(swigCPtr, this, i, NLEStyStickerAnim.getCPtr(e), e);
  }

  public NLEStyStickerAnim remove(int i) {
    modCount++;
    long c = NLEEditorJniJNI.VecNLEStyStickerAnim_doRemove(swigCPtr, this, i);
    return c == 0 ? null : new NLEStyStickerAnim(c, true);
  }
}
