/*
 * Presents a vector of NLECherEffect handles, held behind swigCPtr, as a List<NLECherEffect>.
 * Elements cross as handles in both directions. Incoming wrappers are reduced with
 * NLECherEffect.getCPtr and passed alongside the wrapper itself, and outgoing handles are wrapped
 * in new NLECherEffect objects. Structural edits bump modCount for AbstractList's iterators, and
 * delete() releases the vector only if this wrapper owns it.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecNLECherEffectSPtr extends AbstractList<NLECherEffect> implements RandomAccess {
  private transient long swigCPtr;
  /**
   * Set true by every public constructor; delete() clears it before the release call.
   */
  protected transient boolean swigCMemOwn;

  protected VecNLECherEffectSPtr(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VecNLECherEffectSPtr obj) {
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
        NLEEditorJniJNI.delete_VecNLECherEffectSPtr(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VecNLECherEffectSPtr(NLECherEffect[] array) {
    this();
    // Elements are appended in array order after one capacity request, so [a, b] gives size() 2
    // with a's handle passed first.
    reserve(array.length);
    for (NLECherEffect x : array)
        this.add(x);
  }

  public VecNLECherEffectSPtr(Iterable<NLECherEffect> list) {
    this();
    // Unlike the array form, no capacity is requested, since an Iterable gives no element count in
    // advance.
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

  public VecNLECherEffectSPtr() {
    this(NLEEditorJniJNI.new_VecNLECherEffectSPtr__SWIG_0(), true);
  }

  public VecNLECherEffectSPtr(VecNLECherEffectSPtr arg0) {
    this(NLEEditorJniJNI.new_VecNLECherEffectSPtr__SWIG_1(VecNLECherEffectSPtr.getCPtr(arg0), arg0), true);
  }

  public long capacity() {
    return NLEEditorJniJNI.VecNLECherEffectSPtr_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    NLEEditorJniJNI.VecNLECherEffectSPtr_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return NLEEditorJniJNI.VecNLECherEffectSPtr_isEmpty(swigCPtr, this);
  }

  public void clear() {
    NLEEditorJniJNI.VecNLECherEffectSPtr_clear(swigCPtr, this);
  }

  public VecNLECherEffectSPtr(int count, NLECherEffect value) {
    this(NLEEditorJniJNI.new_VecNLECherEffectSPtr__SWIG_2(count, NLECherEffect.getCPtr(value), value), true);
  }

  private int doSize() {
    return NLEEditorJniJNI.VecNLECherEffectSPtr_doSize(swigCPtr, this);
  }

  private void doAdd(NLECherEffect x) {
    // A null x reaches the call as handle 0, since getCPtr maps null to 0.
    NLEEditorJniJNI.VecNLECherEffectSPtr_doAdd__SWIG_0(swigCPtr, this, NLECherEffect.getCPtr(x), x);
  }

  private void doAdd(int index, NLECherEffect x) {
    NLEEditorJniJNI.VecNLECherEffectSPtr_doAdd__SWIG_1(swigCPtr, this, index, NLECherEffect.getCPtr(x), x);
  }

  private NLECherEffect doRemove(int index) {
    long cPtr = NLEEditorJniJNI.VecNLECherEffectSPtr_doRemove(swigCPtr, this, index);
    return (cPtr == 0) ? null : new NLECherEffect(cPtr, true);
  }

  private NLECherEffect doGet(int index) {
    long cPtr = NLEEditorJniJNI.VecNLECherEffectSPtr_doGet(swigCPtr, this, index);
    // A 0 handle comes back as null; any other handle gets a new wrapper that owns it. So two
    // get(0) calls return distinct objects, and x == get(i) is false even for the object just
    // added.
    return (cPtr == 0) ? null : new NLECherEffect(cPtr, true);
  }

  private NLECherEffect doSet(int index, NLECherEffect val) {
    // The handle the call gives back is wrapped the same way as in doGet.
    long cPtr = NLEEditorJniJNI.VecNLECherEffectSPtr_doSet(swigCPtr, this, index, NLECherEffect.getCPtr(val), val);
    return (cPtr == 0) ? null : new NLECherEffect(cPtr, true);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    NLEEditorJniJNI.VecNLECherEffectSPtr_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}
