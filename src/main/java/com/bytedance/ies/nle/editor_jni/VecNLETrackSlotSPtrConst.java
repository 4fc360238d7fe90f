/*
 * Gives Java code a List over a native vector of NLETrackSlot elements, using entry points
 * separate from those of VecNLETrackSlotSPtr. Elements are not stored in Java. Each get or set
 * crosses into NLEEditorJniJNI with swigCPtr, and each result comes back as a new wrapper object.
 * Structural changes made through add, remove and removeRange increase AbstractList's modCount,
 * which keeps its iterators fail-fast. Lifetime is controlled by the ownership flag and delete(),
 * which finalize() also calls.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecNLETrackSlotSPtrConst extends AbstractList<com.bytedance.ies.nle.editor_jni.NLETrackSlot> implements RandomAccess {
  /**
   * Points at the native vector, and is set to 0 once the wrapper is deleted.
   */
  private transient long swigCPtr;
  /**
   * Set from the constructor's cMemoryOwn argument. It decides whether delete() frees the native
   * vector.
   */
  protected transient boolean swigCMemOwn;

  protected VecNLETrackSlotSPtrConst(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VecNLETrackSlotSPtrConst obj) {
    // A null wrapper is converted to handle 0 and does not throw.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    // Collector-driven cleanup that reuses delete(), whose checks stop a second free.
    delete();
  }

  public synchronized void delete() {
    // Skips the whole body for an already deleted wrapper, so repeated calls are harmless.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // Frees the native vector only when this wrapper owns it, and ownership was cleared just
        // before.
        NLEEditorJniJNI.delete_VecNLETrackSlotSPtrConst(swigCPtr);
      }
      // Clearing the handle unconditionally keeps even a non-owning wrapper from reaching the
      // vector later.
      swigCPtr = 0;
    }
  }

  public VecNLETrackSlotSPtrConst(com.bytedance.ies.nle.editor_jni.NLETrackSlot[] initialElements) {
    this();
    // Capacity is reserved once for all the elements. For five elements, that means one reserve(5)
    // followed by five add calls.
    reserve(initialElements.length);

    for (com.bytedance.ies.nle.editor_jni.NLETrackSlot element : initialElements) {
      add(element);
    }
  }

  public VecNLETrackSlotSPtrConst(Iterable<com.bytedance.ies.nle.editor_jni.NLETrackSlot> initialElements) {
    this();
    for (com.bytedance.ies.nle.editor_jni.NLETrackSlot element : initialElements) {
      // Unlike the array constructor, this one cannot reserve ahead, because an Iterable gives no
      // size.
      add(element);
    }
  }

  @Override
  public com.bytedance.ies.nle.editor_jni.NLETrackSlot get(int index) {
    // Returns a fresh wrapper each call, so identity comparisons between two reads fail even for
    // the same index.
    return doGet(index);
  }

  @Override
  public com.bytedance.ies.nle.editor_jni.NLETrackSlot set(int index, com.bytedance.ies.nle.editor_jni.NLETrackSlot e) {
    return doSet(index, e);
  }

  @Override
  public boolean add(com.bytedance.ies.nle.editor_jni.NLETrackSlot e) {
    // Marks a structural change before the append, so an iterator opened earlier throws on its
    // next step.
    modCount++;
    doAdd(e);
    return true;
  }

  @Override
  public void add(int index, com.bytedance.ies.nle.editor_jni.NLETrackSlot e) {
    modCount++;
    doAdd(index, e);
  }

  @Override
  public com.bytedance.ies.nle.editor_jni.NLETrackSlot remove(int index) {
    modCount++;
    // Returns whatever doRemove yields, which is null when the native result is a 0 handle.
    return doRemove(index);
  }

  @Override
  protected void removeRange(int fromIndex, int toIndex) {
    modCount++;
    // AbstractList sends sublist-view clears here. The bounds run from fromIndex inclusive to
    // toIndex exclusive.
    doRemoveRange(fromIndex, toIndex);
  }

  @Override
  public int size() {
    return doSize();
  }

  public VecNLETrackSlotSPtrConst() {
    this(NLEEditorJniJNI.new_VecNLETrackSlotSPtrConst__SWIG_0(), true);
  }

  public VecNLETrackSlotSPtrConst(VecNLETrackSlotSPtrConst other) {
    // Copies from the other wrapper's native handle into a new vector that this wrapper owns.
    this(NLEEditorJniJNI.new_VecNLETrackSlotSPtrConst__SWIG_1(VecNLETrackSlotSPtrConst.getCPtr(other), other), true);
  }

  public long capacity() {
    return NLEEditorJniJNI.VecNLETrackSlotSPtrConst_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    NLEEditorJniJNI.VecNLETrackSlotSPtrConst_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return NLEEditorJniJNI.VecNLETrackSlotSPtrConst_isEmpty(swigCPtr, this);
  }

  public void clear() {
    // Clears natively without touching modCount, unlike removeRange.
    NLEEditorJniJNI.VecNLETrackSlotSPtrConst_clear(swigCPtr, this);
  }

  public VecNLETrackSlotSPtrConst(int count, com.bytedance.ies.nle.editor_jni.NLETrackSlot value) {
    // Builds an owned vector holding count copies of the value's handle.
    this(NLEEditorJniJNI.new_VecNLETrackSlotSPtrConst__SWIG_2(count, com.bytedance.ies.nle.editor_jni.NLETrackSlot.getCPtr(value), value), true);
  }

  private int doSize() {
    return NLEEditorJniJNI.VecNLETrackSlotSPtrConst_doSize(swigCPtr, this);
  }

  private void doAdd(com.bytedance.ies.nle.editor_jni.NLETrackSlot x) {
    NLEEditorJniJNI.VecNLETrackSlotSPtrConst_doAdd__SWIG_0(swigCPtr, this, com.bytedance.ies.nle.editor_jni.NLETrackSlot.getCPtr(x), x);
  }

  private void doAdd(int index, com.bytedance.ies.nle.editor_jni.NLETrackSlot x) {
    NLEEditorJniJNI.VecNLETrackSlotSPtrConst_doAdd__SWIG_1(swigCPtr, this, index, com.bytedance.ies.nle.editor_jni.NLETrackSlot.getCPtr(x), x);
  }

  private com.bytedance.ies.nle.editor_jni.NLETrackSlot doRemove(int index) {
    long cPtr = NLEEditorJniJNI.VecNLETrackSlotSPtrConst_doRemove(swigCPtr, this, index);
    return (cPtr == 0) ? null : new com.bytedance.ies.nle.editor_jni.NLETrackSlot(cPtr, true);
  }

  private com.bytedance.ies.nle.editor_jni.NLETrackSlot doGet(int index) {
    long cPtr = NLEEditorJniJNI.VecNLETrackSlotSPtrConst_doGet(swigCPtr, this, index);
    // A 0 handle is returned as null, and any other handle is wrapped as owning.
    return (cPtr == 0) ? null : new com.bytedance.ies.nle.editor_jni.NLETrackSlot(cPtr, true);
  }

  private com.bytedance.ies.nle.editor_jni.NLETrackSlot doSet(int index, com.bytedance.ies.nle.editor_jni.NLETrackSlot val) {
    long cPtr = NLEEditorJniJNI.VecNLETrackSlotSPtrConst_doSet(swigCPtr, this, index, com.bytedance.ies.nle.editor_jni.NLETrackSlot.getCPtr(val), val);
    // The element is sent both as a handle and as the Java object, so it cannot be collected
    // mid-call.
    return (cPtr == 0) ? null : new com.bytedance.ies.nle.editor_jni.NLETrackSlot(cPtr, true);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    NLEEditorJniJNI.VecNLETrackSlotSPtrConst_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}
