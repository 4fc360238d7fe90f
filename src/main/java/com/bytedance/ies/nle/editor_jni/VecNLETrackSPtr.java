/*
 * Presents a native vector of NLETrack objects as a Java List, so callers can index, iterate, add
 * and remove with the usual collection API. Each operation forwards to a static NLEEditorJniJNI
 * method, passing the native handle swigCPtr together with this wrapper. The public List overrides
 * delegate to private do* helpers, which turn native results back into Java objects. The native
 * memory is freed by delete(), either when called explicitly or later from finalize().
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecNLETrackSPtr extends AbstractList<com.bytedance.ies.nle.editor_jni.NLETrack> implements RandomAccess {
  /**
   * Address of the native vector. It becomes 0 once delete() runs, and every later forwarded call
   * then passes 0.
   */
  private transient long swigCPtr;
  /**
   * True when this wrapper is responsible for freeing the native vector. Only the constructors and
   * delete() write it.
   */
  protected transient boolean swigCMemOwn;

  protected VecNLETrackSPtr(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VecNLETrackSPtr obj) {
    // A null wrapper maps to handle 0, so the native side receives 0 instead of the Java call
    // throwing.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    // Gives the garbage collector a path that frees native memory a caller never released. The
    // guards in delete() make this do nothing after an explicit delete.
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The ownership flag is cleared before the native free, so a repeated call cannot free
        // twice. For example, the first delete() on an owning wrapper frees the vector and zeroes
        // the handle; a second call sees 0 and does nothing.
        swigCMemOwn = false;
        NLEEditorJniJNI.delete_VecNLETrackSPtr(swigCPtr);
      }
      // The handle is zeroed even when this wrapper does not own it, which detaches the wrapper
      // from memory that something else frees.
      swigCPtr = 0;
    }
  }

  public VecNLETrackSPtr(com.bytedance.ies.nle.editor_jni.NLETrack[] initialElements) {
    this();
    // Reserves room for the whole array before the adds. The Iterable constructor below cannot do
    // this because its element count is not known in advance.
    reserve(initialElements.length);

    for (com.bytedance.ies.nle.editor_jni.NLETrack element : initialElements) {
      add(element);
    }
  }

  public VecNLETrackSPtr(Iterable<com.bytedance.ies.nle.editor_jni.NLETrack> initialElements) {
    this();
    for (com.bytedance.ies.nle.editor_jni.NLETrack element : initialElements) {
      add(element);
    }
  }

  @Override
  public com.bytedance.ies.nle.editor_jni.NLETrack get(int index) {
    return doGet(index);
  }

  @Override
  public com.bytedance.ies.nle.editor_jni.NLETrack set(int index, com.bytedance.ies.nle.editor_jni.NLETrack e) {
    return doSet(index, e);
  }

  @Override
  public boolean add(com.bytedance.ies.nle.editor_jni.NLETrack e) {
    // Counts a structural change so that AbstractList iterators opened before this call fail fast.
    // Building from a three-element array runs this three times, leaving modCount at 3.
    modCount++;
    doAdd(e);
    return true;
  }

  @Override
  public void add(int index, com.bytedance.ies.nle.editor_jni.NLETrack e) {
    modCount++;
    doAdd(index, e);
  }

  @Override
  public com.bytedance.ies.nle.editor_jni.NLETrack remove(int index) {
    modCount++;
    return doRemove(index);
  }

  @Override
  protected void removeRange(int fromIndex, int toIndex) {
    // AbstractList routes range removals, such as clearing a subList view, through this method.
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  @Override
  public int size() {
    return doSize();
  }

  public VecNLETrackSPtr() {
    // Starts with an empty native vector that this wrapper owns and must free.
    this(NLEEditorJniJNI.new_VecNLETrackSPtr__SWIG_0(), true);
  }

  public VecNLETrackSPtr(VecNLETrackSPtr other) {
    this(NLEEditorJniJNI.new_VecNLETrackSPtr__SWIG_1(VecNLETrackSPtr.getCPtr(other), other), true);
  }

  public long capacity() {
    return NLEEditorJniJNI.VecNLETrackSPtr_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    NLEEditorJniJNI.VecNLETrackSPtr_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return NLEEditorJniJNI.VecNLETrackSPtr_isEmpty(swigCPtr, this);
  }

  public void clear() {
    NLEEditorJniJNI.VecNLETrackSPtr_clear(swigCPtr, this);
  }

  public VecNLETrackSPtr(int count, com.bytedance.ies.nle.editor_jni.NLETrack value) {
    this(NLEEditorJniJNI.new_VecNLETrackSPtr__SWIG_2(count, com.bytedance.ies.nle.editor_jni.NLETrack.getCPtr(value), value), true);
  }

  private int doSize() {
    return NLEEditorJniJNI.VecNLETrackSPtr_doSize(swigCPtr, this);
  }

  private void doAdd(com.bytedance.ies.nle.editor_jni.NLETrack x) {
    NLEEditorJniJNI.VecNLETrackSPtr_doAdd__SWIG_0(swigCPtr, this, com.bytedance.ies.nle.editor_jni.NLETrack.getCPtr(x), x);
  }

  private void doAdd(int index, com.bytedance.ies.nle.editor_jni.NLETrack x) {
    NLEEditorJniJNI.VecNLETrackSPtr_doAdd__SWIG_1(swigCPtr, this, index, com.bytedance.ies.nle.editor_jni.NLETrack.getCPtr(x), x);
  }

  private com.bytedance.ies.nle.editor_jni.NLETrack doRemove(int index) {
    long cPtr = NLEEditorJniJNI.VecNLETrackSPtr_doRemove(swigCPtr, this, index);
    // A handle of 0 becomes null. Any other handle gets a new owning wrapper, so two calls to
    // get(0) return objects that are not ==.
    return (cPtr == 0) ? null : new com.bytedance.ies.nle.editor_jni.NLETrack(cPtr, true);
  }

  private com.bytedance.ies.nle.editor_jni.NLETrack doGet(int index) {
    long cPtr = NLEEditorJniJNI.VecNLETrackSPtr_doGet(swigCPtr, this, index);
    return (cPtr == 0) ? null : new com.bytedance.ies.nle.editor_jni.NLETrack(cPtr, true);
  }

  private com.bytedance.ies.nle.editor_jni.NLETrack doSet(int index, com.bytedance.ies.nle.editor_jni.NLETrack val) {
    // The element wrapper is passed alongside its pointer, which keeps it reachable for the whole
    // native call.
    long cPtr = NLEEditorJniJNI.VecNLETrackSPtr_doSet(swigCPtr, this, index, com.bytedance.ies.nle.editor_jni.NLETrack.getCPtr(val), val);
    return (cPtr == 0) ? null : new com.bytedance.ies.nle.editor_jni.NLETrack(cPtr, true);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    NLEEditorJniJNI.VecNLETrackSPtr_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}
