/*
 * Wraps a native video animation for image segments, adding begin and end scale values to the
 * video animation wrapper. The scale accessors pass floats straight through native calls on the
 * held handle, and each one has a paired has-check that is also answered natively. Ownership of
 * the native object is split between this wrapper and its base, and delete (also reached from
 * finalize) releases both.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLESegmentImageVideoAnimation extends NLESegmentVideoAnimation {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  protected NLESegmentImageVideoAnimation(long cPtr, boolean cMemoryOwn) {
    // The base receives a separately upcast handle that it always owns; this level keeps the
    // original pointer and the caller's ownership flag.
    super(NLEEditorJniJNI.NLESegmentImageVideoAnimation_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NLESegmentImageVideoAnimation obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void swigSetCMemOwn(boolean own) {
    // Ownership changes are applied to both levels, so that delete at each level agrees on which
    // side frees the object.
    swigCMemOwnDerived = own;
    super.swigSetCMemOwn(own);
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        NLEEditorJniJNI.delete_NLESegmentImageVideoAnimation(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public static NLESegmentImageVideoAnimation dynamicCast(NLENode x) {
    long cPtr = NLEEditorJniJNI.NLESegmentImageVideoAnimation_dynamicCast(NLENode.getCPtr(x), x);
    return (cPtr == 0) ? null : new NLESegmentImageVideoAnimation(cPtr, true);
  }

  public NLENode clone() {
    long cPtr = NLEEditorJniJNI.NLESegmentImageVideoAnimation_clone(swigCPtr, this);
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  public boolean hasBeginScale() {
    return NLEEditorJniJNI.NLESegmentImageVideoAnimation_hasBeginScale(swigCPtr, this);
  }

  public void setBeginScale(float scale) {
    NLEEditorJniJNI.NLESegmentImageVideoAnimation_setBeginScale(swigCPtr, this, scale);
  }

  public float getBeginScale() {
    return NLEEditorJniJNI.NLESegmentImageVideoAnimation_getBeginScale(swigCPtr, this);
  }

  public boolean hasEndScale() {
    return NLEEditorJniJNI.NLESegmentImageVideoAnimation_hasEndScale(swigCPtr, this);
  }

  public void setEndScale(float scale) {
    NLEEditorJniJNI.NLESegmentImageVideoAnimation_setEndScale(swigCPtr, this, scale);
  }

  public float getEndScale() {
    return NLEEditorJniJNI.NLESegmentImageVideoAnimation_getEndScale(swigCPtr, this);
  }

  public NLESegmentImageVideoAnimation() {
    this(NLEEditorJniJNI.new_NLESegmentImageVideoAnimation(), true);
  }

}
