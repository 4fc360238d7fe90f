/*
 * Gives Java a List<Float> view over a native float vector. Every access by index forwards the
 * stored pointer to NLEEditorJniJNI, so nothing is cached on the Java side. Public methods convert
 * between Float and float around private do* helpers. Each add, remove or range removal increments
 * modCount before touching native data, so AbstractList iterators can fail fast.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecFloat extends AbstractList<Float> implements RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected VecFloat(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VecFloat obj) {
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
          NLEEditorJniJNI.delete_VecFloat(swigCPtr);
        }
        swigCPtr = 0;
      }
    }
  }

  /**
   * Reserves array.length slots first, then appends the elements one by one in array order.
   */
  public VecFloat(float[] array) {
    this();
    reserve(array.length);
    for (float element : array) add(element);
  }

  /**
   * The size is unknown in advance, so elements are appended without a reserve. A null Float
   * throws NullPointerException on unboxing.
   */
  public VecFloat(Iterable<Float> iterable) {
    this();
    for (Float element : iterable) add(element);
  }

  public Float get(int index) {
    return doGet(index);
  }

  /**
   * Returns the previous value from native code. modCount stays unchanged because the size does
   * not change.
   */
  public Float set(int index, Float element) {
    return doSet(index, element);
  }

  public boolean add(Float element) {
    ++modCount;
    doAdd(element);
    return true;
  }

  public void add(int index, Float element) {
    ++modCount;
    doAdd(index, element);
  }

  public Float remove(int index) {
    ++modCount;
    return doRemove(index);
  }

  /**
   * AbstractList calls this for subList views, so subList(2, 5).clear() arrives here as
   * removeRange(2, 5).
   */
  protected void removeRange(int fromIndex, int toIndex) {
    ++modCount;
    doRemoveRange(fromIndex, toIndex);
  }

  public int size() {
    return doSize();
  }

  public VecFloat() {
    this(NLEEditorJniJNI.new_VecFloat__SWIG_0(), true);
  }

  public VecFloat(VecFloat other) {
    this(NLEEditorJniJNI.new_VecFloat__SWIG_1(VecFloat.getCPtr(other), other), true);
  }

  public long capacity() {
    return NLEEditorJniJNI.VecFloat_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    NLEEditorJniJNI.VecFloat_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return NLEEditorJniJNI.VecFloat_isEmpty(swigCPtr, this);
  }

  /**
   * Clears the vector in one native call, bypassing AbstractList's removeRange path.
   */
  public void clear() {
    NLEEditorJniJNI.VecFloat_clear(swigCPtr, this);
  }

  public VecFloat(int count, float value) {
    this(NLEEditorJniJNI.new_VecFloat__SWIG_2(count, value), true);
  }

  private int doSize() {
    return NLEEditorJniJNI.VecFloat_doSize(swigCPtr, this);
  }

  private void doAdd(float value) {
    NLEEditorJniJNI.VecFloat_doAdd__SWIG_0(swigCPtr, this, value);
  }

  private void doAdd(int index, float value) {
    NLEEditorJniJNI.VecFloat_doAdd__SWIG_1(swigCPtr, this, index, value);
  }

  private float doRemove(int index) {
    return NLEEditorJniJNI.VecFloat_doRemove(swigCPtr, this, index);
  }

  private float doGet(int index) {
    return NLEEditorJniJNI.VecFloat_doGet(swigCPtr, this, index);
  }

  private float doSet(int index, float value) {
    return NLEEditorJniJNI.VecFloat_doSet(swigCPtr, this, index, value);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    NLEEditorJniJNI.VecFloat_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}
