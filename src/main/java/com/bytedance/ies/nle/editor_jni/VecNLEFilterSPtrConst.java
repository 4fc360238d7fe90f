/*
 * Wraps a native vector of NLEFilter elements in the java.util List interface so that ordinary
 * collection code can read and change it. Reads, writes, size queries and growth all go to
 * NLEEditorJniJNI along with swigCPtr. modCount is advanced on inserts and removals so that
 * iterators notice structural change. The wrapper frees the native storage on delete or
 * finalization when it was created as the owner.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecNLEFilterSPtrConst extends AbstractList<NLEFilter> implements RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected VecNLEFilterSPtrConst(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Static so that it accepts null: a null wrapper yields address zero instead of throwing a
   * NullPointerException.
   */
  protected static long getCPtr(VecNLEFilterSPtrConst obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Lets garbage collection release an owned vector that was never deleted explicitly. After a
   * manual delete there is nothing left for this call to do.
   */
  protected void finalize() {
    delete();
  }

  public void delete() {
    synchronized (this) {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          NLEEditorJniJNI.delete_VecNLEFilterSPtrConst(swigCPtr);
        }
        swigCPtr = 0;
      }
    }
  }

  public VecNLEFilterSPtrConst(NLEFilter[] array) {
    this();
    reserve(array.length);
    for (NLEFilter x : array)
      add(x);
  }

  /**
   * No reserve is done here because an Iterable exposes no size. Elements are appended one by one
   * in iteration order.
   */
  public VecNLEFilterSPtrConst(Iterable<NLEFilter> list) {
    this();
    for (NLEFilter x : list)
      add(x);
  }

  public NLEFilter get(int index) {
    return doGet(index);
  }

  /**
   * Replacing an element is not a structural change, so modCount is left unchanged. The previous
   * element comes back as a new wrapper, or as null if native code returns zero.
   */
  public NLEFilter set(int index, NLEFilter e) {
    return doSet(index, e);
  }

  public boolean add(NLEFilter e) {
    modCount++;
    doAdd(e);
    return true;
  }

  public void add(int index, NLEFilter e) {
    modCount++;
    doAdd(index, e);
  }

  public NLEFilter remove(int index) {
    modCount++;
    return doRemove(index);
  }

  /**
   * AbstractList reaches this through subList views. For example, subList(1,3).clear() ends up
   * calling removeRange(1,3) here, which asks for positions 1 and 2 to be removed.
   */
  protected void removeRange(int fromIndex, int toIndex) {
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  public int size() {
    return doSize();
  }

  public VecNLEFilterSPtrConst() {
    this(NLEEditorJniJNI.new_VecNLEFilterSPtrConst__SWIG_0(), true);
  }

  /**
   * The source is passed both as its address and as the object itself, which keeps it reachable
   * during the native copy. The new vector is owned by this wrapper.
   */
  public VecNLEFilterSPtrConst(VecNLEFilterSPtrConst other) {
    this(NLEEditorJniJNI.new_VecNLEFilterSPtrConst__SWIG_1(VecNLEFilterSPtrConst.getCPtr(other), other), true);
  }

  public long capacity() {
    return NLEEditorJniJNI.VecNLEFilterSPtrConst_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    NLEEditorJniJNI.VecNLEFilterSPtrConst_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return NLEEditorJniJNI.VecNLEFilterSPtrConst_isEmpty(swigCPtr, this);
  }

  public void clear() {
    NLEEditorJniJNI.VecNLEFilterSPtrConst_clear(swigCPtr, this);
  }

  public VecNLEFilterSPtrConst(int count, NLEFilter value) {
    this(NLEEditorJniJNI.new_VecNLEFilterSPtrConst__SWIG_2(count, NLEFilter.getCPtr(value), value), true);
  }

  private int doSize() {
    return NLEEditorJniJNI.VecNLEFilterSPtrConst_doSize(swigCPtr, this);
  }

  private void doAdd(NLEFilter x) {
    NLEEditorJniJNI.VecNLEFilterSPtrConst_doAdd__SWIG_0(swigCPtr, this, NLEFilter.getCPtr(x), x);
  }

  private void doAdd(int index, NLEFilter x) {
    NLEEditorJniJNI.VecNLEFilterSPtrConst_doAdd__SWIG_1(swigCPtr, this, index, NLEFilter.getCPtr(x), x);
  }

  private NLEFilter doRemove(int index) {
    long cPtr = NLEEditorJniJNI.VecNLEFilterSPtrConst_doRemove(swigCPtr, this, index);
    return (cPtr == 0) ? null : new NLEFilter(cPtr, true);
  }

  private NLEFilter doGet(int index) {
    long cPtr = NLEEditorJniJNI.VecNLEFilterSPtrConst_doGet(swigCPtr, this, index);
    return (cPtr == 0) ? null : new NLEFilter(cPtr, true);
  }

  private NLEFilter doSet(int index, NLEFilter val) {
    long cPtr = NLEEditorJniJNI.VecNLEFilterSPtrConst_doSet(swigCPtr, this, index, NLEFilter.getCPtr(val), val);
    return (cPtr == 0) ? null : new NLEFilter(cPtr, true);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    NLEEditorJniJNI.VecNLEFilterSPtrConst_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}
