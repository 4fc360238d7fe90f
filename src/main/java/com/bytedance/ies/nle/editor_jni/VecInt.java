/*
 * Exposes an int vector reached through the handle in swigCPtr as a List<Integer>. Each read,
 * write, size query and structural change goes to a static NLEEditorJniJNI method, which receives
 * the handle and this wrapper. AbstractList derives iteration, search and equality from get and
 * size, and the structural overrides bump modCount so its iterators can detect changes.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecInt extends AbstractList<Integer> implements RandomAccess {
  private transient long swigCPtr;
  /**
   * When true, delete() releases the handle; every public constructor passes true.
   */
  protected transient boolean swigCMemOwn;

  protected VecInt(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VecInt obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Zeroing the handle turns repeat calls and the later finalizer into no-ops; a non-owning
   * wrapper only drops its handle without releasing it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NLEEditorJniJNI.delete_VecInt(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VecInt(int[] array) {
    this();
    // Capacity is requested for the full array first, then values are appended in array order, so
    // {4, 9} gives size() 2 and get(0) 4.
    reserve(array.length);
    for (int x : array)
        this.add(x);
  }

  public VecInt(Iterable<Integer> list) {
    this();
    // Each element is unboxed to int, so a null element throws NullPointerException after the
    // earlier ones were already appended.
    for (int x : list)
    this.add(x);
  }

  public Integer get(int index) {
    return doGet(index);
  }

  public Integer set(int index, Integer e) {
    return doSet(index, e);
  }

  public boolean add(Integer e) {
    // modCount rises before the forwarded call, so an iterator opened earlier fails fast on its
    // next step.
    modCount++;
    doAdd(e);
    return true;
  }

  public void add(int index, Integer e) {
    modCount++;
    doAdd(index, e);
  }

  public Integer remove(int index) {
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

  public VecInt() {
    this(NLEEditorJniJNI.new_VecInt__SWIG_0(), true);
  }

  public VecInt(VecInt arg0) {
    this(NLEEditorJniJNI.new_VecInt__SWIG_1(VecInt.getCPtr(arg0), arg0), true);
  }

  public long capacity() {
    return NLEEditorJniJNI.VecInt_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    NLEEditorJniJNI.VecInt_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return NLEEditorJniJNI.VecInt_isEmpty(swigCPtr, this);
  }

  public void clear() {
    NLEEditorJniJNI.VecInt_clear(swigCPtr, this);
  }

  public VecInt(int count, int value) {
    this(NLEEditorJniJNI.new_VecInt__SWIG_2(count, value), true);
  }

  private int doSize() {
    return NLEEditorJniJNI.VecInt_doSize(swigCPtr, this);
  }

  private void doAdd(int x) {
    NLEEditorJniJNI.VecInt_doAdd__SWIG_0(swigCPtr, this, x);
  }

  private void doAdd(int index, int x) {
    NLEEditorJniJNI.VecInt_doAdd__SWIG_1(swigCPtr, this, index, x);
  }

  private int doRemove(int index) {
    return NLEEditorJniJNI.VecInt_doRemove(swigCPtr, this, index);
  }

  private int doGet(int index) {
    return NLEEditorJniJNI.VecInt_doGet(swigCPtr, this, index);
  }

  private int doSet(int index, int val) {
    return NLEEditorJniJNI.VecInt_doSet(swigCPtr, this, index, val);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    NLEEditorJniJNI.VecInt_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}
