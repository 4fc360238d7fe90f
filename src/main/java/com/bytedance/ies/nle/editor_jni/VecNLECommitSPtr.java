/*
 * Wraps a native vector of NLECommit through its address and keeps the native container's own
 * method names instead of implementing java.util.List. Every method forwards the address and this
 * wrapper to NLEEditorJniJNI. Methods that return an element wrap the returned pointer in a new
 * owning NLECommit, or return null when that pointer is 0. getslice also hands back a new owning
 * container. Native memory is freed by delete(), called directly or from finalize(), and only
 * while this wrapper owns it.
 */
package com.bytedance.ies.nle.editor_jni;

public class VecNLECommitSPtr {
  /**
   * Native address of the container; it holds 0 after delete().
   */
  private transient long swigCPtr;
  /**
   * Controls whether delete() releases the native container; the public constructors set it to
   * true.
   */
  protected transient boolean swigCMemOwn;

  protected VecNLECommitSPtr(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VecNLECommitSPtr obj) {
    // A null container is passed to the native side as address 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Clearing ownership before the free and zeroing the address afterwards make later delete() or
    // finalize() calls do nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NLEEditorJniJNI.delete_VecNLECommitSPtr(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean empty() {
    return NLEEditorJniJNI.VecNLECommitSPtr_empty(swigCPtr, this);
  }

  public VecNLECommitSPtr() {
    this(NLEEditorJniJNI.new_VecNLECommitSPtr__SWIG_0(), true);
  }

  public VecNLECommitSPtr(long n, NLECommit value) {
    this(NLEEditorJniJNI.new_VecNLECommitSPtr__SWIG_1(n, NLECommit.getCPtr(value), value), true);
  }

  public VecNLECommitSPtr(long n) {
    this(NLEEditorJniJNI.new_VecNLECommitSPtr__SWIG_2(n), true);
  }

  public VecNLECommitSPtr(VecNLECommitSPtr other) {
    // The new wrapper owns whatever native container is returned for it, apart from other's
    // ownership flag.
    this(NLEEditorJniJNI.new_VecNLECommitSPtr__SWIG_3(VecNLECommitSPtr.getCPtr(other), other), true);
  }

  public void assign(long n, NLECommit val) {
    NLEEditorJniJNI.VecNLECommitSPtr_assign(swigCPtr, this, n, NLECommit.getCPtr(val), val);
  }

  public void swap(VecNLECommitSPtr other) {
    NLEEditorJniJNI.VecNLECommitSPtr_swap(swigCPtr, this, VecNLECommitSPtr.getCPtr(other), other);
  }

  public long size() {
    // The size is returned as a long, while getitem, setitem and delitem take int indexes.
    return NLEEditorJniJNI.VecNLECommitSPtr_size(swigCPtr, this);
  }

  public long max_size() {
    return NLEEditorJniJNI.VecNLECommitSPtr_max_size(swigCPtr, this);
  }

  public void resize(long n, NLECommit val) {
    NLEEditorJniJNI.VecNLECommitSPtr_resize__SWIG_0(swigCPtr, this, n, NLECommit.getCPtr(val), val);
  }

  public void resize(long n) {
    NLEEditorJniJNI.VecNLECommitSPtr_resize__SWIG_1(swigCPtr, this, n);
  }

  public NLECommit front() {
    long cPtr = NLEEditorJniJNI.VecNLECommitSPtr_front(swigCPtr, this);
    // A fresh owning wrapper is built on every call, so repeated calls give distinct Java objects.
    return (cPtr == 0) ? null : new NLECommit(cPtr, true);
  }

  public NLECommit back() {
    long cPtr = NLEEditorJniJNI.VecNLECommitSPtr_back(swigCPtr, this);
    return (cPtr == 0) ? null : new NLECommit(cPtr, true);
  }

  public void push_front(NLECommit v) {
    NLEEditorJniJNI.VecNLECommitSPtr_push_front(swigCPtr, this, NLECommit.getCPtr(v), v);
  }

  public void push_back(NLECommit v) {
    NLEEditorJniJNI.VecNLECommitSPtr_push_back(swigCPtr, this, NLECommit.getCPtr(v), v);
  }

  public void pop_front() {
    NLEEditorJniJNI.VecNLECommitSPtr_pop_front(swigCPtr, this);
  }

  public void pop_back() {
    NLEEditorJniJNI.VecNLECommitSPtr_pop_back(swigCPtr, this);
  }

  public void clear() {
    NLEEditorJniJNI.VecNLECommitSPtr_clear(swigCPtr, this);
  }

  public NLECommit getitem(int index) {
    long cPtr = NLEEditorJniJNI.VecNLECommitSPtr_getitem(swigCPtr, this, index);
    // Returns null when the native side hands back address 0.
    return (cPtr == 0) ? null : new NLECommit(cPtr, true);
  }

  public void setitem(int index, NLECommit val) {
    NLEEditorJniJNI.VecNLECommitSPtr_setitem(swigCPtr, this, index, NLECommit.getCPtr(val), val);
  }

  public void delitem(int index) {
    NLEEditorJniJNI.VecNLECommitSPtr_delitem(swigCPtr, this, index);
  }

  public VecNLECommitSPtr getslice(int i, int j) {
    // The returned wrapper owns the native pointer it receives, so it needs its own delete() or
    // finalize().
    return new VecNLECommitSPtr(NLEEditorJniJNI.VecNLECommitSPtr_getslice(swigCPtr, this, i, j), true);
  }

  public void setslice(int i, int j, VecNLECommitSPtr v) {
    // v travels by native address, so a null v is passed as 0.
    NLEEditorJniJNI.VecNLECommitSPtr_setslice(swigCPtr, this, i, j, VecNLECommitSPtr.getCPtr(v), v);
  }

  public void delslice(int i, int j) {
    NLEEditorJniJNI.VecNLECommitSPtr_delslice(swigCPtr, this, i, j);
  }

}
