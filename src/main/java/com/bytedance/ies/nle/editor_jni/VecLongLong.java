/*
 * Wraps a vector of long values behind the handle in swigCPtr as a List<Long>, so collection code
 * can read and edit it. Every element access goes through a static NLEEditorJniJNI call that takes
 * the handle and this object. get and size feed the AbstractList defaults, and add, remove and
 * removeRange bump modCount first. delete() or the finalizer releases the handle only when
 * swigCMemOwn is set.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecLongLong extends AbstractList<Long> implements RandomAccess {
  /**
   * Reset to 0 once delete() has run; getCPtr also yields 0 for a null wrapper, and the copy
   * constructor passes that on.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected VecLongLong(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VecLongLong obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NLEEditorJniJNI.delete_VecLongLong(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VecLongLong(long[] array) {
    this();
    // The reserve covers the whole array, then values are appended in order, so {7, 2, 5} ends
    // with size() 3 and get(2) 5.
    reserve(array.length);
    for (long x : array)
        this.add(x);
  }

  public VecLongLong(Iterable<Long> list) {
    this();
    // Elements are unboxed one by one; a null element throws NullPointerException and leaves the
    // values before it in place.
    for (long x : list)
    this.add(x);
  }

  public Long get(int index) {
    return doGet(index);
  }

  public Long set(int index, Long e) {
    // set is not a structural change, so unlike add and remove it leaves modCount as is.
    return doSet(index, e);
  }

  public boolean add(Long e) {
    modCount++;
    doAdd(e);
    return true;
  }

  public void add(int index, Long e) {
    modCount++;
    doAdd(index, e);
  }

  public Long remove(int index) {
    modCount++;
    return doRemove(index);
  }

  /**
   * AbstractList routes subList(from, to).clear() here; per its contract the range is half-open,
   * so (1, 3) names indices 1 and 2.
   */
  protected void removeRange(int fromIndex, int toIndex) {
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  public int size() {
    return doSize();
  }

  public VecLongLong() {
    this(NLEEditorJniJNI.new_VecLongLong__SWIG_0(), true);
  }

  public VecLongLong(VecLongLong arg0) {
    this(NLEEditorJniJNI.new_VecLongLong__SWIG_1(VecLongLong.getCPtr(arg0), arg0), true);
  }

  public long capacity() {
    return NLEEditorJniJNI.VecLongLong_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    NLEEditorJniJNI.VecLongLong_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return NLEEditorJniJNI.VecLongLong_isEmpty(swigCPtr, this);
  }

  public void clear() {
    NLEEditorJniJNI.VecLongLong_clear(swigCPtr, this);
  }

  public VecLongLong(int count, long value) {
    this(NLEEditorJniJNI.new_VecLongLong__SWIG_2(count, value), true);
  }

  private int doSize() {
    return NLEEditorJniJNI.VecLongLong_doSize(swigCPtr, this);
  }

  private void doAdd(long x) {
    NLEEditorJniJNI.VecLongLong_doAdd__SWIG_0(swigCPtr, this, x);
  }

  private void doAdd(int index, long x) {
    NLEEditorJniJNI.VecLongLong_doAdd__SWIG_1(swigCPtr, this, index, x);
  }

  private long doRemove(int index) {
    return NLEEditorJniJNI.VecLongLong_doRemove(swigCPtr, this, index);
  }

  private long doGet(int index) {
    return NLEEditorJniJNI.VecLongLong_doGet(swigCPtr, this, index);
  }

  private long doSet(int index, long val) {
    return NLEEditorJniJNI.VecLongLong_doSet(swigCPtr, this, index, val);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    NLEEditorJniJNI.VecLongLong_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}
