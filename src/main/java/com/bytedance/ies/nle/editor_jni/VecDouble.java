/*
 * Backs a java.util.List of Double with a native vector of doubles, so reads and writes by index
 * go straight to native memory through NLEEditorJniJNI. The public list methods box and unbox
 * values around private do* helpers. Structural changes increase AbstractList's modCount so that
 * iterators from AbstractList can detect concurrent edits.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecDouble extends AbstractList<Double> implements RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected VecDouble(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VecDouble obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public void delete() {
    synchronized (this) {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          NLEEditorJniJNI.delete_VecDouble(swigCPtr);
        }
        swigCPtr = 0;
      }
    }
  }

  /**
   * Room for array.length elements is reserved before the loop, so the appends need not regrow
   * storage one at a time.
   */
  public VecDouble(double[] array) {
    this();
    reserve(array.length);
    for (double element : array) add(element);
  }

  /**
   * There is no reserve here because an Iterable gives no size. A null element fails with
   * NullPointerException when add unboxes it.
   */
  public VecDouble(Iterable<Double> iterable) {
    this();
    for (Double element : iterable) add(element);
  }

  public Double get(int index) {
    return doGet(index);
  }

  /**
   * Replacing a value is not a structural change, so modCount is left alone.
   */
  public Double set(int index, Double element) {
    return doSet(index, element);
  }

  public boolean add(Double element) {
    ++modCount;
    doAdd(element);
    return true;
  }

  public void add(int index, Double element) {
    ++modCount;
    doAdd(index, element);
  }

  public Double remove(int index) {
    ++modCount;
    return doRemove(index);
  }

  /**
   * AbstractList reaches this method through subList views. For example, subList(1, 3).clear()
   * removes indices 1 and 2 in a single native call.
   */
  protected void removeRange(int fromIndex, int toIndex) {
    ++modCount;
    doRemoveRange(fromIndex, toIndex);
  }

  public int size() {
    return doSize();
  }

  public VecDouble() {
    this(NLEEditorJniJNI.new_VecDouble__SWIG_0(), true);
  }

  public VecDouble(VecDouble other) {
    this(NLEEditorJniJNI.new_VecDouble__SWIG_1(VecDouble.getCPtr(other), other), true);
  }

  public long capacity() {
    return NLEEditorJniJNI.VecDouble_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    NLEEditorJniJNI.VecDouble_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return NLEEditorJniJNI.VecDouble_isEmpty(swigCPtr, this);
  }

  /**
   * Empties the vector natively without going through removeRange.
   */
  public void clear() {
    NLEEditorJniJNI.VecDouble_clear(swigCPtr, this);
  }

  public VecDouble(int count, double value) {
    this(NLEEditorJniJNI.new_VecDouble__SWIG_2(count, value), true);
  }

  private int doSize() {
    return NLEEditorJniJNI.VecDouble_doSize(swigCPtr, this);
  }

  private void doAdd(double value) {
    NLEEditorJniJNI.VecDouble_doAdd__SWIG_0(swigCPtr, this, value);
  }

  private void doAdd(int index, double value) {
    NLEEditorJniJNI.VecDouble_doAdd__SWIG_1(swigCPtr, this, index, value);
  }

  private double doRemove(int index) {
    return NLEEditorJniJNI.VecDouble_doRemove(swigCPtr, this, index);
  }

  private double doGet(int index) {
    return NLEEditorJniJNI.VecDouble_doGet(swigCPtr, this, index);
  }

  private double doSet(int index, double value) {
    return NLEEditorJniJNI.VecDouble_doSet(swigCPtr, this, index, value);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    NLEEditorJniJNI.VecDouble_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}
