/*
 * Lets Java code treat a native vector of NLEMVExternalAlgorithmResult entries as a List with
 * random access. State lives in two fields: the native address swigCPtr, passed to every
 * NLEEditorJniJNI call, and the ownership flag swigCMemOwn, consulted only when the vector is
 * deleted. The get, set, add, remove, removeRange and size methods each hand off to a private
 * do-method, and the structural ones raise modCount first. Elements go in by address and come out
 * as new owning wrappers.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecNLEMVExternalAlgorithmResultSPtr extends AbstractList<NLEMVExternalAlgorithmResult> implements RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected VecNLEMVExternalAlgorithmResultSPtr(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VecNLEMVExternalAlgorithmResultSPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronizing on the wrapper stops two threads, such as the finalizer and a caller, from
   * freeing the same native vector twice.
   */
  public void delete() {
    synchronized (this) {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          NLEEditorJniJNI.delete_VecNLEMVExternalAlgorithmResultSPtr(swigCPtr);
        }
        swigCPtr = 0;
      }
    }
  }

  /**
   * Calling reserve with array.length up front asks native code for all the needed room at once. A
   * two-element array gives reserve(2) followed by two appends.
   */
  public VecNLEMVExternalAlgorithmResultSPtr(NLEMVExternalAlgorithmResult[] array) {
    this();
    reserve(array.length);
    for (NLEMVExternalAlgorithmResult x : array)
      add(x);
  }

  public VecNLEMVExternalAlgorithmResultSPtr(Iterable<NLEMVExternalAlgorithmResult> list) {
    this();
    for (NLEMVExternalAlgorithmResult x : list)
      add(x);
  }

  public NLEMVExternalAlgorithmResult get(int index) {
    return doGet(index);
  }

  public NLEMVExternalAlgorithmResult set(int index, NLEMVExternalAlgorithmResult e) {
    return doSet(index, e);
  }

  public boolean add(NLEMVExternalAlgorithmResult e) {
    modCount++;
    doAdd(e);
    return true;
  }

  public void add(int index, NLEMVExternalAlgorithmResult e) {
    modCount++;
    doAdd(index, e);
  }

  public NLEMVExternalAlgorithmResult remove(int index) {
    modCount++;
    return doRemove(index);
  }

  protected void removeRange(int fromIndex, int toIndex) {
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  /**
   * No size is cached on the Java side; each call asks native code.
   */
  public int size() {
    return doSize();
  }

  public VecNLEMVExternalAlgorithmResultSPtr() {
    this(NLEEditorJniJNI.new_VecNLEMVExternalAlgorithmResultSPtr__SWIG_0(), true);
  }

  /**
   * Copies another vector into a new native one that this wrapper owns.
   */
  public VecNLEMVExternalAlgorithmResultSPtr(VecNLEMVExternalAlgorithmResultSPtr other) {
    this(NLEEditorJniJNI.new_VecNLEMVExternalAlgorithmResultSPtr__SWIG_1(VecNLEMVExternalAlgorithmResultSPtr.getCPtr(other), other), true);
  }

  public long capacity() {
    return NLEEditorJniJNI.VecNLEMVExternalAlgorithmResultSPtr_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    NLEEditorJniJNI.VecNLEMVExternalAlgorithmResultSPtr_reserve(swigCPtr, this, n);
  }

  /**
   * Replaces AbstractList's size()==0 check with a direct native query.
   */
  public boolean isEmpty() {
    return NLEEditorJniJNI.VecNLEMVExternalAlgorithmResultSPtr_isEmpty(swigCPtr, this);
  }

  public void clear() {
    NLEEditorJniJNI.VecNLEMVExternalAlgorithmResultSPtr_clear(swigCPtr, this);
  }

  public VecNLEMVExternalAlgorithmResultSPtr(int count, NLEMVExternalAlgorithmResult value) {
    this(NLEEditorJniJNI.new_VecNLEMVExternalAlgorithmResultSPtr__SWIG_2(count, NLEMVExternalAlgorithmResult.getCPtr(value), value), true);
  }

  private int doSize() {
    return NLEEditorJniJNI.VecNLEMVExternalAlgorithmResultSPtr_doSize(swigCPtr, this);
  }

  /**
   * Appends at the end. The element goes to native code as its address plus the object itself.
   */
  private void doAdd(NLEMVExternalAlgorithmResult x) {
    NLEEditorJniJNI.VecNLEMVExternalAlgorithmResultSPtr_doAdd__SWIG_0(swigCPtr, this, NLEMVExternalAlgorithmResult.getCPtr(x), x);
  }

  private void doAdd(int index, NLEMVExternalAlgorithmResult x) {
    NLEEditorJniJNI.VecNLEMVExternalAlgorithmResultSPtr_doAdd__SWIG_1(swigCPtr, this, index, NLEMVExternalAlgorithmResult.getCPtr(x), x);
  }

  /**
   * A zero address from native code is turned into null. Any other address becomes a fresh wrapper
   * constructed with its ownership flag set.
   */
  private NLEMVExternalAlgorithmResult doRemove(int index) {
    long cPtr = NLEEditorJniJNI.VecNLEMVExternalAlgorithmResultSPtr_doRemove(swigCPtr, this, index);
    return (cPtr == 0) ? null : new NLEMVExternalAlgorithmResult(cPtr, true);
  }

  private NLEMVExternalAlgorithmResult doGet(int index) {
    long cPtr = NLEEditorJniJNI.VecNLEMVExternalAlgorithmResultSPtr_doGet(swigCPtr, this, index);
    return (cPtr == 0) ? null : new NLEMVExternalAlgorithmResult(cPtr, true);
  }

  private NLEMVExternalAlgorithmResult doSet(int index, NLEMVExternalAlgorithmResult val) {
    long cPtr = NLEEditorJniJNI.VecNLEMVExternalAlgorithmResultSPtr_doSet(swigCPtr, this, index, NLEMVExternalAlgorithmResult.getCPtr(val), val);
    return (cPtr == 0) ? null : new NLEMVExternalAlgorithmResult(cPtr, true);
  }

  /**
   * Receives the absolute positions computed by AbstractList. For example, removeRange(2,5)
   * targets entries 2, 3 and 4.
   */
  private void doRemoveRange(int fromIndex, int toIndex) {
    NLEEditorJniJNI.VecNLEMVExternalAlgorithmResultSPtr_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}
