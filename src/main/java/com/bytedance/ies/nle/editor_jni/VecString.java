/*
 * Presents a native vector of strings as a mutable java.util.List, forwarding each operation
 * through NLEEditorJniJNI with the native handle. Strings cross the boundary directly as Java
 * String values, so get, set and remove return plain strings with no wrapper or ownership flag of
 * their own. add, insert, remove and removeRange bump modCount for AbstractList's iterators.
 * isEmpty and clear call the native side directly instead of the AbstractList defaults. When this
 * object owns the vector, it is freed once, by delete or by finalize.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecString extends AbstractList<String> implements RandomAccess {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;
  
  protected VecString(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  
  protected static long getCPtr(VecString obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Idempotent: the flag and the handle are cleared, so a second call, whether explicit or from
   * finalize, never frees the vector twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NLEEditorJniJNI.delete_VecString(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VecString(String[] initialElements) {
    this();
    // Reserves the array length first so the adds that follow don't regrow the native buffer.
    reserve(initialElements.length);

    for (String element : initialElements) {
      add(element);
    }
  }

  public VecString(Iterable<String> initialElements) {
    this();
    for (String element : initialElements) {
      add(element);
    }
  }

  @Override
  public String get(int index) {
    return doGet(index);
  }

  @Override
  public String set(int index, String e) {
    return doSet(index, e);
  }

  @Override
  public boolean add(String e) {
    modCount++;
    doAdd(e);
    return true;
  }

  @Override
  public void add(int index, String e) {
    modCount++;
    doAdd(index, e);
  }

  @Override
  public String remove(int index) {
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

  public VecString() {
    this(NLEEditorJniJNI.new_VecString__SWIG_0(), true);
  }

  public VecString(VecString other) {
    this(NLEEditorJniJNI.new_VecString__SWIG_1(VecString.getCPtr(other), other), true);
  }

  public long capacity() {
    return NLEEditorJniJNI.VecString_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    NLEEditorJniJNI.VecString_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return NLEEditorJniJNI.VecString_isEmpty(swigCPtr, this);
  }

  public void clear() {
    NLEEditorJniJNI.VecString_clear(swigCPtr, this);
  }

  public VecString(int count, String value) {
    this(NLEEditorJniJNI.new_VecString__SWIG_2(count, value), true);
  }

  private int doSize() {
    return NLEEditorJniJNI.VecString_doSize(swigCPtr, this);
  }

  private void doAdd(String x) {
    NLEEditorJniJNI.VecString_doAdd__SWIG_0(swigCPtr, this, x);
  }

  private void doAdd(int index, String x) {
    NLEEditorJniJNI.VecString_doAdd__SWIG_1(swigCPtr, this, index, x);
  }

  private String doRemove(int index) {
    return NLEEditorJniJNI.VecString_doRemove(swigCPtr, this, index);
  }

  private String doGet(int index) {
    return NLEEditorJniJNI.VecString_doGet(swigCPtr, this, index);
  }

  private String doSet(int index, String val) {
    return NLEEditorJniJNI.VecString_doSet(swigCPtr, this, index, val);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    NLEEditorJniJNI.VecString_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}
