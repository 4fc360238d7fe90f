/*
 * Exposes a native vector of NLEKeyframeGraphValue items as a random-access java.util List. Each
 * public method ends in a call into NLEEditorJniJNI that takes swigCPtr, so the Java object holds
 * no element data of its own. Size and emptiness are therefore read from the native side on every
 * call. Returned elements are wrapped as owning NLEKeyframeGraphValue objects. The vector itself
 * is freed through delete when this wrapper owns it.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecNLEKeyframeGraphValue extends AbstractList<NLEKeyframeGraphValue> implements RandomAccess {
  private transient long swigCPtr;
  /**
   * True when this wrapper is responsible for freeing the native vector. Every public constructor
   * sets it to true, while the protected one takes the value from its caller.
   */
  protected transient boolean swigCMemOwn;

  /**
   * Adopts an existing native address as it is. Passing false for cMemoryOwn leaves the freeing to
   * whatever else holds the vector.
   */
  protected VecNLEKeyframeGraphValue(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VecNLEKeyframeGraphValue obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public void delete() {
    synchronized (this) {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          NLEEditorJniJNI.delete_VecNLEKeyframeGraphValue(swigCPtr);
        }
        swigCPtr = 0;
      }
    }
  }

  public VecNLEKeyframeGraphValue(NLEKeyframeGraphValue[] array) {
    this();
    reserve(array.length);
    for (NLEKeyframeGraphValue x : array)
      add(x);
  }

  public VecNLEKeyframeGraphValue(Iterable<NLEKeyframeGraphValue> list) {
    this();
    for (NLEKeyframeGraphValue x : list)
      add(x);
  }

  public NLEKeyframeGraphValue get(int index) {
    return doGet(index);
  }

  public NLEKeyframeGraphValue set(int index, NLEKeyframeGraphValue e) {
    return doSet(index, e);
  }

  public boolean add(NLEKeyframeGraphValue e) {
    modCount++;
    doAdd(e);
    return true;
  }

  /**
   * Inserting counts as a structural change, so modCount rises before the native insert is
   * attempted.
   */
  public void add(int index, NLEKeyframeGraphValue e) {
    modCount++;
    doAdd(index, e);
  }

  /**
   * Returns the removed element wrapped as a new owning object, or null when native code hands
   * back address zero.
   */
  public NLEKeyframeGraphValue remove(int index) {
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

  public VecNLEKeyframeGraphValue() {
    this(NLEEditorJniJNI.new_VecNLEKeyframeGraphValue__SWIG_0(), true);
  }

  public VecNLEKeyframeGraphValue(VecNLEKeyframeGraphValue other) {
    this(NLEEditorJniJNI.new_VecNLEKeyframeGraphValue__SWIG_1(VecNLEKeyframeGraphValue.getCPtr(other), other), true);
  }

  /**
   * Capacity and reserve use long values, while size() reports an int. reserve(n) requests room
   * for n elements ahead of later appends.
   */
  public long capacity() {
    return NLEEditorJniJNI.VecNLEKeyframeGraphValue_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    NLEEditorJniJNI.VecNLEKeyframeGraphValue_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return NLEEditorJniJNI.VecNLEKeyframeGraphValue_isEmpty(swigCPtr, this);
  }

  public void clear() {
    NLEEditorJniJNI.VecNLEKeyframeGraphValue_clear(swigCPtr, this);
  }

  /**
   * Native code receives count, the address of value and value itself. The resulting vector is
   * owned by this wrapper.
   */
  public VecNLEKeyframeGraphValue(int count, NLEKeyframeGraphValue value) {
    this(NLEEditorJniJNI.new_VecNLEKeyframeGraphValue__SWIG_2(count, NLEKeyframeGraphValue.getCPtr(value), value), true);
  }

  private int doSize() {
    return NLEEditorJniJNI.VecNLEKeyframeGraphValue_doSize(swigCPtr, this);
  }

  private void doAdd(NLEKeyframeGraphValue x) {
    NLEEditorJniJNI.VecNLEKeyframeGraphValue_doAdd__SWIG_0(swigCPtr, this, NLEKeyframeGraphValue.getCPtr(x), x);
  }

  private void doAdd(int index, NLEKeyframeGraphValue x) {
    NLEEditorJniJNI.VecNLEKeyframeGraphValue_doAdd__SWIG_1(swigCPtr, this, index, NLEKeyframeGraphValue.getCPtr(x), x);
  }

  private NLEKeyframeGraphValue doRemove(int index) {
    long cPtr = NLEEditorJniJNI.VecNLEKeyframeGraphValue_doRemove(swigCPtr, this, index);
    return (cPtr == 0) ? null : new NLEKeyframeGraphValue(cPtr, true);
  }

  private NLEKeyframeGraphValue doGet(int index) {
    long cPtr = NLEEditorJniJNI.VecNLEKeyframeGraphValue_doGet(swigCPtr, this, index);
    return (cPtr == 0) ? null : new NLEKeyframeGraphValue(cPtr, true);
  }

  /**
   * The new value goes in by address, and what comes back is wrapped as a separate owning object,
   * so the caller never receives val itself.
   */
  private NLEKeyframeGraphValue doSet(int index, NLEKeyframeGraphValue val) {
    long cPtr = NLEEditorJniJNI.VecNLEKeyframeGraphValue_doSet(swigCPtr, this, index, NLEKeyframeGraphValue.getCPtr(val), val);
    return (cPtr == 0) ? null : new NLEKeyframeGraphValue(cPtr, true);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    NLEEditorJniJNI.VecNLEKeyframeGraphValue_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}
