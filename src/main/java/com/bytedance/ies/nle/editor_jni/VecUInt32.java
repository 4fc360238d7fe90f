/*
 * Wraps a native vector through NLETemplateJNI as a java.util.List of Long, boxing values on the
 * way out and unboxing them on the way in. Each list operation passes the native handle to one
 * native call, and AbstractList provides the rest. add, insert, remove and removeRange also bump
 * modCount for AbstractList's fail-fast iterators. Ownership of the native vector follows the same
 * once-only delete that finalize uses.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecUInt32 extends AbstractList<Long> implements RandomAccess {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;
  
  protected VecUInt32(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  
  protected static long getCPtr(VecUInt32 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Clears ownership before freeing and zeroes the handle afterward, so repeated calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NLETemplateJNI.delete_VecUInt32(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VecUInt32(long[] initialElements) {
    this();
    reserve(initialElements.length);

    for (long element : initialElements) {
      // Each primitive is boxed only to be unboxed again in add; for example, 7L becomes Long 7
      // and reaches doAdd as 7L.
      add(Long.valueOf(element));
    }
  }

  public VecUInt32(Iterable<Long> initialElements) {
    this();
    for (Long element : initialElements) {
      add(Long.valueOf(element.longValue()));
    }
  }

  @Override
  public Long get(int index) {
    // Boxes the native long result into a Long.
    return doGet(index);
  }

  @Override
  public Long set(int index, Long e) {
    // A null e throws NullPointerException while it is unboxed for doSet, before any native call.
    return doSet(index, e);
  }

  @Override
  public boolean add(Long e) {
    modCount++;
    // Unboxes here, so adding null throws NullPointerException.
    doAdd(e.longValue());
    return true;
  }

  @Override
  public void add(int index, Long e) {
    modCount++;
    doAdd(index, e.longValue());
  }

  @Override
  public Long remove(int index) {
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

  public VecUInt32() {
    this(NLETemplateJNI.new_VecUInt32__SWIG_0(), true);
  }

  public VecUInt32(VecUInt32 other) {
    this(NLETemplateJNI.new_VecUInt32__SWIG_1(VecUInt32.getCPtr(other), other), true);
  }

  public long capacity() {
    return NLETemplateJNI.VecUInt32_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    NLETemplateJNI.VecUInt32_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return NLETemplateJNI.VecUInt32_isEmpty(swigCPtr, this);
  }

  public void clear() {
    NLETemplateJNI.VecUInt32_clear(swigCPtr, this);
  }

  public VecUInt32(int count, long value) {
    // Takes a primitive count and value, so no unboxing happens on this path.
    this(NLETemplateJNI.new_VecUInt32__SWIG_2(count, value), true);
  }

  private int doSize() {
    return NLETemplateJNI.VecUInt32_doSize(swigCPtr, this);
  }

  private void doAdd(long x) {
    NLETemplateJNI.VecUInt32_doAdd__SWIG_0(swigCPtr, this, x);
  }

  private void doAdd(int index, long x) {
    NLETemplateJNI.VecUInt32_doAdd__SWIG_1(swigCPtr, this, index, x);
  }

  private long doRemove(int index) {
    return NLETemplateJNI.VecUInt32_doRemove(swigCPtr, this, index);
  }

  private long doGet(int index) {
    return NLETemplateJNI.VecUInt32_doGet(swigCPtr, this, index);
  }

  private long doSet(int index, long val) {
    return NLETemplateJNI.VecUInt32_doSet(swigCPtr, this, index, val);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    NLETemplateJNI.VecUInt32_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}
