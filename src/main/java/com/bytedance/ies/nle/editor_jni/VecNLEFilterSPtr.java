/*
 * Presents a native vector of NLEFilter handles as a mutable java.util List. Every list operation
 * is forwarded to NLEEditorJniJNI together with the native address held in swigCPtr, and element
 * reads come back as fresh NLEFilter wrappers. Structural edits bump modCount before reaching
 * native code, which keeps AbstractList iterators fail-fast. The native memory is released by
 * delete, called explicitly or from finalize, and only when this wrapper owns it.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecNLEFilterSPtr extends AbstractList<NLEFilter> implements RandomAccess {
  /**
   * Native address of the vector; zero means no vector is attached, either because the source was
   * null or because delete has run.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected VecNLEFilterSPtr(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VecNLEFilterSPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the native free and the address is zeroed afterwards, so a second
   * call, or finalize after an explicit delete, does nothing. A wrapper built with ownership false
   * is detached without being freed.
   */
  public void delete() {
    synchronized (this) {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          NLEEditorJniJNI.delete_VecNLEFilterSPtr(swigCPtr);
        }
        swigCPtr = 0;
      }
    }
  }

  /**
   * Reserves room for every element before adding them one at a time. An array of 3 filters leads
   * to reserve(3), then three add calls, raising modCount by 3.
   */
  public VecNLEFilterSPtr(NLEFilter[] array) {
    this();
    reserve(array.length);
    for (NLEFilter x : array)
      add(x);
  }

  public VecNLEFilterSPtr(Iterable<NLEFilter> list) {
    this();
    for (NLEFilter x : list)
      add(x);
  }

  public NLEFilter get(int index) {
    return doGet(index);
  }

  public NLEFilter set(int index, NLEFilter e) {
    return doSet(index, e);
  }

  /**
   * Returns true, as the List contract requires when an element is appended.
   */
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

  protected void removeRange(int fromIndex, int toIndex) {
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  public int size() {
    return doSize();
  }

  public VecNLEFilterSPtr() {
    this(NLEEditorJniJNI.new_VecNLEFilterSPtr__SWIG_0(), true);
  }

  public VecNLEFilterSPtr(VecNLEFilterSPtr other) {
    this(NLEEditorJniJNI.new_VecNLEFilterSPtr__SWIG_1(VecNLEFilterSPtr.getCPtr(other), other), true);
  }

  public long capacity() {
    return NLEEditorJniJNI.VecNLEFilterSPtr_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    NLEEditorJniJNI.VecNLEFilterSPtr_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return NLEEditorJniJNI.VecNLEFilterSPtr_isEmpty(swigCPtr, this);
  }

  public void clear() {
    NLEEditorJniJNI.VecNLEFilterSPtr_clear(swigCPtr, this);
  }

  public VecNLEFilterSPtr(int count, NLEFilter value) {
    this(NLEEditorJniJNI.new_VecNLEFilterSPtr__SWIG_2(count, NLEFilter.getCPtr(value), value), true);
  }

  private int doSize() {
    return NLEEditorJniJNI.VecNLEFilterSPtr_doSize(swigCPtr, this);
  }

  private void doAdd(NLEFilter x) {
    NLEEditorJniJNI.VecNLEFilterSPtr_doAdd__SWIG_0(swigCPtr, this, NLEFilter.getCPtr(x), x);
  }

  private void doAdd(int index, NLEFilter x) {
    NLEEditorJniJNI.VecNLEFilterSPtr_doAdd__SWIG_1(swigCPtr, this, index, NLEFilter.getCPtr(x), x);
  }

  private NLEFilter doRemove(int index) {
    long cPtr = NLEEditorJniJNI.VecNLEFilterSPtr_doRemove(swigCPtr, this, index);
    return (cPtr == 0) ? null : new NLEFilter(cPtr, true);
  }

  /**
   * A zero address from native code becomes null. Otherwise a new owning NLEFilter wrapper is
   * built on each call, so two get calls on the same index return distinct Java objects.
   */
  private NLEFilter doGet(int index) {
    long cPtr = NLEEditorJniJNI.VecNLEFilterSPtr_doGet(swigCPtr, this, index);
    return (cPtr == 0) ? null : new NLEFilter(cPtr, true);
  }

  private NLEFilter doSet(int index, NLEFilter val) {
    long cPtr = NLEEditorJniJNI.VecNLEFilterSPtr_doSet(swigCPtr, this, index, NLEFilter.getCPtr(val), val);
    return (cPtr == 0) ? null : new NLEFilter(cPtr, true);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    NLEEditorJniJNI.VecNLEFilterSPtr_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}
