/*
 * Exposes a native vector of NLEChromaChannel elements as a java.util.List, so ordinary list code
 * can read and edit it. Each public List method that changes the list's length first raises
 * modCount and then calls a private do* method. Each do* method passes the native address and this
 * wrapper to NLEEditorJniJNI. Element reads wrap the returned native pointer in a new
 * NLEChromaChannel, or give null when that pointer is 0. Native memory is released by delete(),
 * called directly or from finalize(), and only while this wrapper owns it.
 */
package com.bytedance.ies.nle.editor_jni;

public class VecNLEChromaChannelSPtrConst extends java.util.AbstractList<NLEChromaChannel> implements java.util.RandomAccess {
  /**
   * Native address of the vector; it becomes 0 after delete(), and later calls then pass 0 to the
   * native side.
   */
  private transient long swigCPtr;
  /**
   * Decides whether delete() frees the native vector; every public constructor here sets it to
   * true.
   */
  protected transient boolean swigCMemOwn;

  protected VecNLEChromaChannelSPtrConst(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VecNLEChromaChannelSPtrConst obj) {
    // A null wrapper maps to address 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Ownership is cleared before the native free and the address is zeroed afterwards, so a
    // second delete() or a later finalize() does nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NLEEditorJniJNI.delete_VecNLEChromaChannelSPtrConst(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

public VecNLEChromaChannelSPtrConst(NLEChromaChannel[] initialElements) {
    this();
    // Capacity is set from the array length before any element goes in; a three-element array
    // gives reserve(3), then three add calls that raise modCount by three.
    reserve(initialElements.length);

    for (NLEChromaChannel element : initialElements) {
       add(element);
    }
  }

  public VecNLEChromaChannelSPtrConst(Iterable<NLEChromaChannel> initialElements) {
    // An Iterable has no known length, so elements are appended one at a time without reserving
    // first.
    this();
    for (NLEChromaChannel element : initialElements) {
       add(element);
    }
  }

  public NLEChromaChannel get(int index) {
    return doGet(index);
  }

  /**
   * Replacing an element keeps the length the same, so modCount is left alone here.
   */
  public NLEChromaChannel set(int index, NLEChromaChannel e) {
	  return doSet(index, e);
  }

  public boolean add(NLEChromaChannel e) {
    // Raising modCount lets iterators inherited from AbstractList see the change and fail fast
    // instead of reading stale positions.
    modCount++;
    doAdd(e);
    return true;
  }

  public void add(int index, NLEChromaChannel e) {
    modCount++;
    doAdd(index, e);
  }

  public NLEChromaChannel remove(int index) {
    modCount++;
    return doRemove(index);
  }

  protected void removeRange(int fromIndex, int toIndex) {
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  public int size() {
    return doSize();
  }

  public VecNLEChromaChannelSPtrConst() {
    this(NLEEditorJniJNI.new_VecNLEChromaChannelSPtrConst__SWIG_0(), true);
  }

  public VecNLEChromaChannelSPtrConst(VecNLEChromaChannelSPtrConst other) {
    this(NLEEditorJniJNI.new_VecNLEChromaChannelSPtrConst__SWIG_1(VecNLEChromaChannelSPtrConst.getCPtr(other), other), true);
  }

  public long capacity() {
    return NLEEditorJniJNI.VecNLEChromaChannelSPtrConst_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    NLEEditorJniJNI.VecNLEChromaChannelSPtrConst_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return NLEEditorJniJNI.VecNLEChromaChannelSPtrConst_isEmpty(swigCPtr, this);
  }

  public void clear() {
    NLEEditorJniJNI.VecNLEChromaChannelSPtrConst_clear(swigCPtr, this);
  }

  public VecNLEChromaChannelSPtrConst(int count, NLEChromaChannel value) {
    this(NLEEditorJniJNI.new_VecNLEChromaChannelSPtrConst__SWIG_2(count, NLEChromaChannel.getCPtr(value), value), true);
  }

  private int doSize() {
    return NLEEditorJniJNI.VecNLEChromaChannelSPtrConst_doSize(swigCPtr, this);
  }

  private void doAdd(NLEChromaChannel x) {
    NLEEditorJniJNI.VecNLEChromaChannelSPtrConst_doAdd__SWIG_0(swigCPtr, this, NLEChromaChannel.getCPtr(x), x);
  }

  private void doAdd(int index, NLEChromaChannel x) {
    NLEEditorJniJNI.VecNLEChromaChannelSPtrConst_doAdd__SWIG_1(swigCPtr, this, index, NLEChromaChannel.getCPtr(x), x);
  }

  private NLEChromaChannel doRemove(int index) {
    long cPtr = NLEEditorJniJNI.VecNLEChromaChannelSPtrConst_doRemove(swigCPtr, this, index);
    return (cPtr == 0) ? null : new NLEChromaChannel(cPtr, true);
  }

  private NLEChromaChannel doGet(int index) {
    long cPtr = NLEEditorJniJNI.VecNLEChromaChannelSPtrConst_doGet(swigCPtr, this, index);
    // Each call builds a new owning wrapper, so two get calls on one index return two distinct
    // Java objects.
    return (cPtr == 0) ? null : new NLEChromaChannel(cPtr, true);
  }

  private NLEChromaChannel doSet(int index, NLEChromaChannel val) {
    long cPtr = NLEEditorJniJNI.VecNLEChromaChannelSPtrConst_doSet(swigCPtr, this, index, NLEChromaChannel.getCPtr(val), val);
    return (cPtr == 0) ? null : new NLEChromaChannel(cPtr, true);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    NLEEditorJniJNI.VecNLEChromaChannelSPtrConst_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}
