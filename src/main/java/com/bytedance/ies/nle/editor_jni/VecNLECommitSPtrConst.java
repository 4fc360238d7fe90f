/*
 * Holds a native vector of NLECommit behind a long address and offers the native container's
 * operations by name, with no java.util.List view. Each call hands the address and this wrapper to
 * NLEEditorJniJNI. Element results come back as a new owning NLECommit, or as null when the native
 * pointer is 0. getslice returns a separately owned container of the same type. Cleanup goes
 * through delete(), either directly or from finalize(), and frees the native memory only if this
 * wrapper owns it.
 */
package com.bytedance.ies.nle.editor_jni;

public class VecNLECommitSPtrConst {
  /**
   * Native address of the container; it is zeroed by delete().
   */
  private transient long swigCPtr;
  /**
   * When true, delete() frees the native container; the public constructors pass true.
   */
  protected transient boolean swigCMemOwn;

  protected VecNLECommitSPtrConst(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VecNLECommitSPtrConst obj) {
    // A null argument becomes address 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The flag drops before the native free and the address drops afterwards, so the native
    // container is released at most once.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NLEEditorJniJNI.delete_VecNLECommitSPtrConst(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean empty() {
    return NLEEditorJniJNI.VecNLECommitSPtrConst_empty(swigCPtr, this);
  }

  public VecNLECommitSPtrConst() {
    this(NLEEditorJniJNI.new_VecNLECommitSPtrConst__SWIG_0(), true);
  }

  public VecNLECommitSPtrConst(long n, NLECommit value) {
    this(NLEEditorJniJNI.new_VecNLECommitSPtrConst__SWIG_1(n, NLECommit.getCPtr(value), value), true);
  }

  public VecNLECommitSPtrConst(long n) {
    this(NLEEditorJniJNI.new_VecNLECommitSPtrConst__SWIG_2(n), true);
  }

  public VecNLECommitSPtrConst(VecNLECommitSPtrConst other) {
    // The copy is wrapped with ownership set, independent of whether other owns its own native
    // container.
    this(NLEEditorJniJNI.new_VecNLECommitSPtrConst__SWIG_3(VecNLECommitSPtrConst.getCPtr(other), other), true);
  }

  public void assign(long n, NLECommit val) {
    NLEEditorJniJNI.VecNLECommitSPtrConst_assign(swigCPtr, this, n, NLECommit.getCPtr(val), val);
  }

  public void swap(VecNLECommitSPtrConst other) {
    NLEEditorJniJNI.VecNLECommitSPtrConst_swap(swigCPtr, this, VecNLECommitSPtrConst.getCPtr(other), other);
  }

  public long size() {
    return NLEEditorJniJNI.VecNLECommitSPtrConst_size(swigCPtr, this);
  }

  public long max_size() {
    return NLEEditorJniJNI.VecNLECommitSPtrConst_max_size(swigCPtr, this);
  }

  public void resize(long n, NLECommit val) {
    NLEEditorJniJNI.VecNLECommitSPtrConst_resize__SWIG_0(swigCPtr, this, n, NLECommit.getCPtr(val), val);
  }

  public void resize(long n) {
    NLEEditorJniJNI.VecNLECommitSPtrConst_resize__SWIG_1(swigCPtr, this, n);
  }

  public NLECommit front() {
    long cPtr = NLEEditorJniJNI.VecNLECommitSPtrConst_front(swigCPtr, this);
    // Each call creates a new wrapper that owns its pointer, so callers must not expect identical
    // objects across calls.
    return (cPtr == 0) ? null : new NLECommit(cPtr, true);
  }

  public NLECommit back() {
    long cPtr = NLEEditorJniJNI.VecNLECommitSPtrConst_back(swigCPtr, this);
    return (cPtr == 0) ? null : new NLECommit(cPtr, true);
  }

  public void push_front(NLECommit v) {
    NLEEditorJniJNI.VecNLECommitSPtrConst_push_front(swigCPtr, this, NLECommit.getCPtr(v), v);
  }

  public void push_back(NLECommit v) {
    NLEEditorJniJNI.VecNLECommitSPtrConst_push_back(swigCPtr, this, NLECommit.getCPtr(v), v);
  }

  public void pop_front() {
    NLEEditorJniJNI.VecNLECommitSPtrConst_pop_front(swigCPtr, this);
  }

  public void pop_back() {
    NLEEditorJniJNI.VecNLECommitSPtrConst_pop_back(swigCPtr, this);
  }

  public void clear() {
    NLEEditorJniJNI.VecNLECommitSPtrConst_clear(swigCPtr, this);
  }

  public NLECommit getitem(int index) {
    long cPtr = NLEEditorJniJNI.VecNLECommitSPtrConst_getitem(swigCPtr, this, index);
    // Gives null for address 0; otherwise it gives a new owning NLECommit.
    return (cPtr == 0) ? null : new NLECommit(cPtr, true);
  }

  public void setitem(int index, NLECommit val) {
    NLEEditorJniJNI.VecNLECommitSPtrConst_setitem(swigCPtr, this, index, NLECommit.getCPtr(val), val);
  }

  public void delitem(int index) {
    NLEEditorJniJNI.VecNLECommitSPtrConst_delitem(swigCPtr, this, index);
  }

  public VecNLECommitSPtrConst getslice(int i, int j) {
    // The result owns the pointer returned for the slice and is released by its own delete() or
    // finalize().
    return new VecNLECommitSPtrConst(NLEEditorJniJNI.VecNLECommitSPtrConst_getslice(swigCPtr, this, i, j), true);
  }

  public void setslice(int i, int j, VecNLECommitSPtrConst v) {
    // The replacement container is passed by address, and a null v maps to 0.
    NLEEditorJniJNI.VecNLECommitSPtrConst_setslice(swigCPtr, this, i, j, VecNLECommitSPtrConst.getCPtr(v), v);
  }

  public void delslice(int i, int j) {
    NLEEditorJniJNI.VecNLECommitSPtrConst_delslice(swigCPtr, this, i, j);
  }

}
