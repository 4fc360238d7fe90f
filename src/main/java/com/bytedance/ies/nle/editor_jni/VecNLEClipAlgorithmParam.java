/*
 * Presents a native vector of NLEClipAlgorithmParam as a java.util.List backed by calls into
 * NLEMediaJniJNI. Inserts and removals raise modCount and then delegate to private do* helpers.
 * Those helpers hand the native address and this wrapper to the JNI layer. Reads turn the returned
 * pointer into a new owning NLEClipAlgorithmParam, or into null when the pointer is 0. The native
 * vector is freed once, by delete() or finalize(), provided this wrapper still owns it.
 */
package com.bytedance.ies.nle.editor_jni;

public class VecNLEClipAlgorithmParam extends java.util.AbstractList<NLEClipAlgorithmParam> implements java.util.RandomAccess {
  /**
   * Native address of the vector, set to 0 once delete() has run.
   */
  private transient long swigCPtr;
  /**
   * True when this wrapper is responsible for freeing the native vector; the public constructors
   * pass true.
   */
  protected transient boolean swigCMemOwn;

  protected VecNLEClipAlgorithmParam(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VecNLEClipAlgorithmParam obj) {
    // Passing null yields address 0 rather than throwing.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The flag is reset before freeing and the address is zeroed afterwards, so repeated calls
    // free the native vector at most once.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NLEMediaJniJNI.delete_VecNLEClipAlgorithmParam(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

public VecNLEClipAlgorithmParam(NLEClipAlgorithmParam[] initialElements) {
    this();
    // Sizing from the array length lets the loop below append without growing step by step; five
    // elements mean reserve(5) followed by five add calls.
    reserve(initialElements.length);

    for (NLEClipAlgorithmParam element : initialElements) {
       add(element);
    }
  }

  public VecNLEClipAlgorithmParam(Iterable<NLEClipAlgorithmParam> initialElements) {
    // The element count of an Iterable is unknown, so nothing is reserved before appending.
    this();
    for (NLEClipAlgorithmParam element : initialElements) {
       add(element);
    }
  }

  public NLEClipAlgorithmParam get(int index) {
    return doGet(index);
  }

  public NLEClipAlgorithmParam set(int index, NLEClipAlgorithmParam e) {
	  return doSet(index, e);
  }

  public boolean add(NLEClipAlgorithmParam e) {
    // The count is raised before the native append, so an iterator checked afterwards reports a
    // concurrent modification.
    modCount++;
    doAdd(e);
    return true;
  }

  public void add(int index, NLEClipAlgorithmParam e) {
    modCount++;
    doAdd(index, e);
  }

  public NLEClipAlgorithmParam remove(int index) {
    modCount++;
    return doRemove(index);
  }

  protected void removeRange(int fromIndex, int toIndex) {
    // AbstractList's clear and subList paths reach this method, so the change is recorded here as
    // well.
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  public int size() {
    return doSize();
  }

  public VecNLEClipAlgorithmParam() {
    this(NLEMediaJniJNI.new_VecNLEClipAlgorithmParam__SWIG_0(), true);
  }

  public VecNLEClipAlgorithmParam(VecNLEClipAlgorithmParam other) {
    this(NLEMediaJniJNI.new_VecNLEClipAlgorithmParam__SWIG_1(VecNLEClipAlgorithmParam.getCPtr(other), other), true);
  }

  public long capacity() {
    return NLEMediaJniJNI.VecNLEClipAlgorithmParam_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    NLEMediaJniJNI.VecNLEClipAlgorithmParam_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return NLEMediaJniJNI.VecNLEClipAlgorithmParam_isEmpty(swigCPtr, this);
  }

  public void clear() {
    NLEMediaJniJNI.VecNLEClipAlgorithmParam_clear(swigCPtr, this);
  }

  public VecNLEClipAlgorithmParam(int count, NLEClipAlgorithmParam value) {
    this(NLEMediaJniJNI.new_VecNLEClipAlgorithmParam__SWIG_2(count, NLEClipAlgorithmParam.getCPtr(value), value), true);
  }

  private int doSize() {
    return NLEMediaJniJNI.VecNLEClipAlgorithmParam_doSize(swigCPtr, this);
  }

  private void doAdd(NLEClipAlgorithmParam x) {
    NLEMediaJniJNI.VecNLEClipAlgorithmParam_doAdd__SWIG_0(swigCPtr, this, NLEClipAlgorithmParam.getCPtr(x), x);
  }

  private void doAdd(int index, NLEClipAlgorithmParam x) {
    NLEMediaJniJNI.VecNLEClipAlgorithmParam_doAdd__SWIG_1(swigCPtr, this, index, NLEClipAlgorithmParam.getCPtr(x), x);
  }

  private NLEClipAlgorithmParam doRemove(int index) {
    long cPtr = NLEMediaJniJNI.VecNLEClipAlgorithmParam_doRemove(swigCPtr, this, index);
    return (cPtr == 0) ? null : new NLEClipAlgorithmParam(cPtr, true);
  }

  private NLEClipAlgorithmParam doGet(int index) {
    long cPtr = NLEMediaJniJNI.VecNLEClipAlgorithmParam_doGet(swigCPtr, this, index);
    // The native pointer 0 becomes null; any other pointer gets a fresh wrapper that owns it.
    return (cPtr == 0) ? null : new NLEClipAlgorithmParam(cPtr, true);
  }

  private NLEClipAlgorithmParam doSet(int index, NLEClipAlgorithmParam val) {
    long cPtr = NLEMediaJniJNI.VecNLEClipAlgorithmParam_doSet(swigCPtr, this, index, NLEClipAlgorithmParam.getCPtr(val), val);
    return (cPtr == 0) ? null : new NLEClipAlgorithmParam(cPtr, true);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    NLEMediaJniJNI.VecNLEClipAlgorithmParam_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}
