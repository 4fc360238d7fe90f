/*
 * Adapts a vector of NLEChromaChannel elements, addressed by the handle in swigCPtr, to
 * java.util.List, so callers get indexing, iteration and the bulk helpers of AbstractList. Every
 * operation passes the handle and this wrapper to a VecNLEChromaChannelSPtr_* method of
 * NLEEditorJniJNI. Elements go in as NLEChromaChannel handles and come back as newly built owning
 * wrappers, or as null for a 0 handle.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecNLEChromaChannelSPtr extends AbstractList<NLEChromaChannel> implements RandomAccess {
  /**
   * Becomes 0 once delete() has run; 0 is also what getCPtr reports for a null
   * VecNLEChromaChannelSPtr.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected VecNLEChromaChannelSPtr(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VecNLEChromaChannelSPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Only an owning wrapper triggers the release call; either way the handle is reset, so later
   * delete() calls exit at the first check.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NLEEditorJniJNI.delete_VecNLEChromaChannelSPtr(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VecNLEChromaChannelSPtr(NLEChromaChannel[] array) {
    this();
    // reserve runs before any add, and the loop keeps array order: [c0, c1, c2] ends with c2's
    // handle at index 2.
    reserve(array.length);
    for (NLEChromaChannel x : array)
        this.add(x);
  }

  public VecNLEChromaChannelSPtr(Iterable<NLEChromaChannel> list) {
    this();
    // A null element is passed on as handle 0 rather than rejected here.
    for (NLEChromaChannel x : list)
    this.add(x);
  }

  public NLEChromaChannel get(int index) {
    return doGet(index);
  }

  public NLEChromaChannel set(int index, NLEChromaChannel e) {
    // No modCount change, since replacing a slot leaves the size unchanged.
    return doSet(index, e);
  }

  public boolean add(NLEChromaChannel e) {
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

  public VecNLEChromaChannelSPtr() {
    this(NLEEditorJniJNI.new_VecNLEChromaChannelSPtr__SWIG_0(), true);
  }

  public VecNLEChromaChannelSPtr(VecNLEChromaChannelSPtr arg0) {
    this(NLEEditorJniJNI.new_VecNLEChromaChannelSPtr__SWIG_1(VecNLEChromaChannelSPtr.getCPtr(arg0), arg0), true);
  }

  public long capacity() {
    return NLEEditorJniJNI.VecNLEChromaChannelSPtr_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    NLEEditorJniJNI.VecNLEChromaChannelSPtr_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return NLEEditorJniJNI.VecNLEChromaChannelSPtr_isEmpty(swigCPtr, this);
  }

  public void clear() {
    NLEEditorJniJNI.VecNLEChromaChannelSPtr_clear(swigCPtr, this);
  }

  public VecNLEChromaChannelSPtr(int count, NLEChromaChannel value) {
    // Both count and value's handle go to a single constructor call; a null value is sent as
    // handle 0.
    this(NLEEditorJniJNI.new_VecNLEChromaChannelSPtr__SWIG_2(count, NLEChromaChannel.getCPtr(value), value), true);
  }

  private int doSize() {
    return NLEEditorJniJNI.VecNLEChromaChannelSPtr_doSize(swigCPtr, this);
  }

  private void doAdd(NLEChromaChannel x) {
    NLEEditorJniJNI.VecNLEChromaChannelSPtr_doAdd__SWIG_0(swigCPtr, this, NLEChromaChannel.getCPtr(x), x);
  }

  private void doAdd(int index, NLEChromaChannel x) {
    NLEEditorJniJNI.VecNLEChromaChannelSPtr_doAdd__SWIG_1(swigCPtr, this, index, NLEChromaChannel.getCPtr(x), x);
  }

  private NLEChromaChannel doRemove(int index) {
    long cPtr = NLEEditorJniJNI.VecNLEChromaChannelSPtr_doRemove(swigCPtr, this, index);
    return (cPtr == 0) ? null : new NLEChromaChannel(cPtr, true);
  }

  private NLEChromaChannel doGet(int index) {
    long cPtr = NLEEditorJniJNI.VecNLEChromaChannelSPtr_doGet(swigCPtr, this, index);
    // Each call wraps the returned handle in a new owning NLEChromaChannel, so callers get a fresh
    // object per get; a 0 handle yields null.
    return (cPtr == 0) ? null : new NLEChromaChannel(cPtr, true);
  }

  private NLEChromaChannel doSet(int index, NLEChromaChannel val) {
    long cPtr = NLEEditorJniJNI.VecNLEChromaChannelSPtr_doSet(swigCPtr, this, index, NLEChromaChannel.getCPtr(val), val);
    return (cPtr == 0) ? null : new NLEChromaChannel(cPtr, true);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    NLEEditorJniJNI.VecNLEChromaChannelSPtr_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}
