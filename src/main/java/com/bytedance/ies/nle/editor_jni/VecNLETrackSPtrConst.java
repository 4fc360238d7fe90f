/*
 * Exposes a native vector of NLETrack elements through java.util.List. It has its own set of
 * NLEEditorJniJNI entry points, separate from those of VecNLETrackSPtr. Reads, writes and size
 * queries are sent straight to native code keyed by swigCPtr, and no element is stored on the Java
 * side. The wrapper keeps a flag recording whether it must free the vector. That flag and the
 * handle are reset together in delete(), which finalize() also calls.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecNLETrackSPtrConst extends AbstractList<com.bytedance.ies.nle.editor_jni.NLETrack> implements RandomAccess {
  /**
   * Native vector address. A value of 0 marks a wrapper that has been deleted.
   */
  private transient long swigCPtr;
  /**
   * Tells delete() whether the native vector belongs to this wrapper. Wrappers built by the public
   * constructors pass true.
   */
  protected transient boolean swigCMemOwn;

  protected VecNLETrackSPtrConst(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VecNLETrackSPtrConst obj) {
    // Lets callers pass null, which reaches native code as handle 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized, so a finalizer thread and an explicit caller cannot both run the free.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is dropped first so that the native delete runs at most once for this handle.
        swigCMemOwn = false;
        NLEEditorJniJNI.delete_VecNLETrackSPtrConst(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VecNLETrackSPtrConst(com.bytedance.ies.nle.editor_jni.NLETrack[] initialElements) {
    this();
    // A single reserve sized to the array avoids repeated growth while the loop adds one element
    // at a time.
    reserve(initialElements.length);

    for (com.bytedance.ies.nle.editor_jni.NLETrack element : initialElements) {
      add(element);
    }
  }

  public VecNLETrackSPtrConst(Iterable<com.bytedance.ies.nle.editor_jni.NLETrack> initialElements) {
    this();
    // Each element goes through add(), so modCount rises once per element.
    for (com.bytedance.ies.nle.editor_jni.NLETrack element : initialElements) {
      add(element);
    }
  }

  @Override
  public com.bytedance.ies.nle.editor_jni.NLETrack get(int index) {
    return doGet(index);
  }

  @Override
  public com.bytedance.ies.nle.editor_jni.NLETrack set(int index, com.bytedance.ies.nle.editor_jni.NLETrack e) {
    // Unlike add and remove, set leaves modCount unchanged, because replacing an element does not
    // change the list's size.
    return doSet(index, e);
  }

  @Override
  public boolean add(com.bytedance.ies.nle.editor_jni.NLETrack e) {
    modCount++;
    doAdd(e);
    // Reports true unconditionally, as the List contract allows for collections that accept every
    // add.
    return true;
  }

  @Override
  public void add(int index, com.bytedance.ies.nle.editor_jni.NLETrack e) {
    modCount++;
    doAdd(index, e);
  }

  @Override
  public com.bytedance.ies.nle.editor_jni.NLETrack remove(int index) {
    modCount++;
    return doRemove(index);
  }

  @Override
  protected void removeRange(int fromIndex, int toIndex) {
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  @Override
  public int size() {
    return doSize();
  }

  public VecNLETrackSPtrConst() {
    this(NLEEditorJniJNI.new_VecNLETrackSPtrConst__SWIG_0(), true);
  }

  public VecNLETrackSPtrConst(VecNLETrackSPtrConst other) {
    // Builds a separate owned native vector from the other wrapper's handle. A null argument is
    // sent as handle 0.
    this(NLEEditorJniJNI.new_VecNLETrackSPtrConst__SWIG_1(VecNLETrackSPtrConst.getCPtr(other), other), true);
  }

  public long capacity() {
    return NLEEditorJniJNI.VecNLETrackSPtrConst_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    NLEEditorJniJNI.VecNLETrackSPtrConst_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return NLEEditorJniJNI.VecNLETrackSPtrConst_isEmpty(swigCPtr, this);
  }

  public void clear() {
    // Goes straight to native code rather than through removeRange, so modCount is not bumped
    // here.
    NLEEditorJniJNI.VecNLETrackSPtrConst_clear(swigCPtr, this);
  }

  public VecNLETrackSPtrConst(int count, com.bytedance.ies.nle.editor_jni.NLETrack value) {
    this(NLEEditorJniJNI.new_VecNLETrackSPtrConst__SWIG_2(count, com.bytedance.ies.nle.editor_jni.NLETrack.getCPtr(value), value), true);
  }

  private int doSize() {
    return NLEEditorJniJNI.VecNLETrackSPtrConst_doSize(swigCPtr, this);
  }

  private void doAdd(com.bytedance.ies.nle.editor_jni.NLETrack x) {
    NLEEditorJniJNI.VecNLETrackSPtrConst_doAdd__SWIG_0(swigCPtr, this, com.bytedance.ies.nle.editor_jni.NLETrack.getCPtr(x), x);
  }

  private void doAdd(int index, com.bytedance.ies.nle.editor_jni.NLETrack x) {
    NLEEditorJniJNI.VecNLETrackSPtrConst_doAdd__SWIG_1(swigCPtr, this, index, com.bytedance.ies.nle.editor_jni.NLETrack.getCPtr(x), x);
  }

  private com.bytedance.ies.nle.editor_jni.NLETrack doRemove(int index) {
    long cPtr = NLEEditorJniJNI.VecNLETrackSPtrConst_doRemove(swigCPtr, this, index);
    // The returned element is wrapped as owning, and a zero result becomes null.
    return (cPtr == 0) ? null : new com.bytedance.ies.nle.editor_jni.NLETrack(cPtr, true);
  }

  private com.bytedance.ies.nle.editor_jni.NLETrack doGet(int index) {
    long cPtr = NLEEditorJniJNI.VecNLETrackSPtrConst_doGet(swigCPtr, this, index);
    return (cPtr == 0) ? null : new com.bytedance.ies.nle.editor_jni.NLETrack(cPtr, true);
  }

  private com.bytedance.ies.nle.editor_jni.NLETrack doSet(int index, com.bytedance.ies.nle.editor_jni.NLETrack val) {
    // Whatever handle the native set hands back is converted the same way as in doGet.
    long cPtr = NLEEditorJniJNI.VecNLETrackSPtrConst_doSet(swigCPtr, this, index, com.bytedance.ies.nle.editor_jni.NLETrack.getCPtr(val), val);
    return (cPtr == 0) ? null : new com.bytedance.ies.nle.editor_jni.NLETrack(cPtr, true);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    NLEEditorJniJNI.VecNLETrackSPtrConst_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}
