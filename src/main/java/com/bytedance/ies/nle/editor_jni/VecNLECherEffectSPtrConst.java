/*
 * Gives List<NLECherEffect> access to the vector behind swigCPtr, using the
 * VecNLECherEffectSPtrConst family of NLEEditorJniJNI entry points for every operation. Each
 * public List method delegates to a private do* method. That method turns wrappers into handles on
 * the way in (through getCPtr, with null becoming 0) and handles into fresh NLECherEffect wrappers
 * on the way out. AbstractList supplies iteration and search from get and size, checking modCount,
 * which the structural methods increment.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecNLECherEffectSPtrConst extends AbstractList<NLECherEffect> implements RandomAccess {
  private transient long swigCPtr;
  /**
   * Decides whether delete() releases the vector; the protected constructor takes it from the
   * caller, and the public ones fix it to true.
   */
  protected transient boolean swigCMemOwn;

  protected VecNLECherEffectSPtrConst(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VecNLECherEffectSPtrConst obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized, so the finalizer and an explicit call cannot both reach the release; after the
   * first call the handle is 0 and the body is skipped.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NLEEditorJniJNI.delete_VecNLECherEffectSPtrConst(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VecNLECherEffectSPtrConst(NLECherEffect[] array) {
    this();
    // One reserve for the array length, then appends in order; an empty array reserves 0 and adds
    // nothing.
    reserve(array.length);
    for (NLECherEffect x : array)
        this.add(x);
  }

  public VecNLECherEffectSPtrConst(Iterable<NLECherEffect> list) {
    this();
    for (NLECherEffect x : list)
    this.add(x);
  }

  public NLECherEffect get(int index) {
    return doGet(index);
  }

  public NLECherEffect set(int index, NLECherEffect e) {
    return doSet(index, e);
  }

  public boolean add(NLECherEffect e) {
    // Bumping modCount before forwarding keeps AbstractList's fail-fast iterators aware of the
    // append.
    modCount++;
    doAdd(e);
    return true;
  }

  public void add(int index, NLECherEffect e) {
    modCount++;
    doAdd(index, e);
  }

  public NLECherEffect remove(int index) {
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

  public VecNLECherEffectSPtrConst() {
    this(NLEEditorJniJNI.new_VecNLECherEffectSPtrConst__SWIG_0(), true);
  }

  public VecNLECherEffectSPtrConst(VecNLECherEffectSPtrConst arg0) {
    this(NLEEditorJniJNI.new_VecNLECherEffectSPtrConst__SWIG_1(VecNLECherEffectSPtrConst.getCPtr(arg0), arg0), true);
  }

  public long capacity() {
    return NLEEditorJniJNI.VecNLECherEffectSPtrConst_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    NLEEditorJniJNI.VecNLECherEffectSPtrConst_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return NLEEditorJniJNI.VecNLECherEffectSPtrConst_isEmpty(swigCPtr, this);
  }

  public void clear() {
    NLEEditorJniJNI.VecNLECherEffectSPtrConst_clear(swigCPtr, this);
  }

  public VecNLECherEffectSPtrConst(int count, NLECherEffect value) {
    this(NLEEditorJniJNI.new_VecNLECherEffectSPtrConst__SWIG_2(count, NLECherEffect.getCPtr(value), value), true);
  }

  private int doSize() {
    return NLEEditorJniJNI.VecNLECherEffectSPtrConst_doSize(swigCPtr, this);
  }

  private void doAdd(NLECherEffect x) {
    NLEEditorJniJNI.VecNLECherEffectSPtrConst_doAdd__SWIG_0(swigCPtr, this, NLECherEffect.getCPtr(x), x);
  }

  private void doAdd(int index, NLECherEffect x) {
    NLEEditorJniJNI.VecNLECherEffectSPtrConst_doAdd__SWIG_1(swigCPtr, this, index, NLECherEffect.getCPtr(x), x);
  }

  private NLECherEffect doRemove(int index) {
    long cPtr = NLEEditorJniJNI.VecNLECherEffectSPtrConst_doRemove(swigCPtr, this, index);
    // A 0 handle maps to null; otherwise the new wrapper is created as owner of the returned
    // handle.
    return (cPtr == 0) ? null : new NLECherEffect(cPtr, true);
  }

  private NLECherEffect doGet(int index) {
    long cPtr = NLEEditorJniJNI.VecNLECherEffectSPtrConst_doGet(swigCPtr, this, index);
    // Builds a new wrapper on every call, so repeated get(i) results are distinct objects even for
    // one slot.
    return (cPtr == 0) ? null : new NLECherEffect(cPtr, true);
  }

  private NLECherEffect doSet(int index, NLECherEffect val) {
    long cPtr = NLEEditorJniJNI.VecNLECherEffectSPtrConst_doSet(swigCPtr, this, index, NLECherEffect.getCPtr(val), val);
    return (cPtr == 0) ? null : new NLECherEffect(cPtr, true);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    NLEEditorJniJNI.VecNLECherEffectSPtrConst_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}
