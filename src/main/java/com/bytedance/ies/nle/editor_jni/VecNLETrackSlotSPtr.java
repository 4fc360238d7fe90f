/*
 * Wraps a native vector of NLETrackSlot elements behind Java's AbstractList and RandomAccess, so
 * index-based loops and iterators work directly on native data. Every operation hands the handle
 * in swigCPtr, plus this wrapper, to an NLEEditorJniJNI function. The private do* helpers bridge
 * the two sides by unwrapping arguments with NLETrackSlot.getCPtr and rewrapping returned handles.
 * Native memory lives until delete() runs, either called explicitly or reached through finalize().
 * After that the handle is 0.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecNLETrackSlotSPtr extends AbstractList<com.bytedance.ies.nle.editor_jni.NLETrackSlot> implements RandomAccess {
  /**
   * Native vector address shared by every forwarded call. It is zeroed by delete().
   */
  private transient long swigCPtr;
  /**
   * Ownership flag. When it is false, delete() detaches the wrapper without freeing anything.
   */
  protected transient boolean swigCMemOwn;

  /**
   * Adopts an existing native vector. The cMemoryOwn argument decides whether this wrapper will
   * free it later.
   */
  protected VecNLETrackSlotSPtr(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VecNLETrackSlotSPtr obj) {
    // Null maps to 0 here, which is how the copy constructor sends a null source.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // A zero handle means the vector was already released or never set, so there is nothing to do.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // Runs only while ownership is still held, and the flag was already cleared on the line
        // before.
        NLEEditorJniJNI.delete_VecNLETrackSlotSPtr(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VecNLETrackSlotSPtr(com.bytedance.ies.nle.editor_jni.NLETrackSlot[] initialElements) {
    this();
    // Called on the freshly created empty vector, with capacity equal to the array length. A null
    // array throws NullPointerException here, before any element is added.
    reserve(initialElements.length);

    for (com.bytedance.ies.nle.editor_jni.NLETrackSlot element : initialElements) {
      add(element);
    }
  }

  public VecNLETrackSlotSPtr(Iterable<com.bytedance.ies.nle.editor_jni.NLETrackSlot> initialElements) {
    this();
    for (com.bytedance.ies.nle.editor_jni.NLETrackSlot element : initialElements) {
      // Elements arrive in iteration order, each appended at the end through add().
      add(element);
    }
  }

  @Override
  public com.bytedance.ies.nle.editor_jni.NLETrackSlot get(int index) {
    return doGet(index);
  }

  @Override
  public com.bytedance.ies.nle.editor_jni.NLETrackSlot set(int index, com.bytedance.ies.nle.editor_jni.NLETrackSlot e) {
    return doSet(index, e);
  }

  @Override
  public boolean add(com.bytedance.ies.nle.editor_jni.NLETrackSlot e) {
    modCount++;
    doAdd(e);
    return true;
  }

  @Override
  public void add(int index, com.bytedance.ies.nle.editor_jni.NLETrackSlot e) {
    // The insert counts as one structural change, whatever the index.
    modCount++;
    doAdd(index, e);
  }

  @Override
  public com.bytedance.ies.nle.editor_jni.NLETrackSlot remove(int index) {
    // Bumps modCount before the native removal and returns the wrapped element that doRemove
    // produces.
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
    // Size is read from native code on every call rather than cached, so it reflects changes made
    // through any wrapper of the same vector.
    return doSize();
  }

  public VecNLETrackSlotSPtr() {
    this(NLEEditorJniJNI.new_VecNLETrackSlotSPtr__SWIG_0(), true);
  }

  public VecNLETrackSlotSPtr(VecNLETrackSlotSPtr other) {
    // The new wrapper owns its own native vector, built from the other wrapper's handle.
    this(NLEEditorJniJNI.new_VecNLETrackSlotSPtr__SWIG_1(VecNLETrackSlotSPtr.getCPtr(other), other), true);
  }

  public long capacity() {
    return NLEEditorJniJNI.VecNLETrackSlotSPtr_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    // Takes a long count, matching the long that capacity() returns.
    NLEEditorJniJNI.VecNLETrackSlotSPtr_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return NLEEditorJniJNI.VecNLETrackSlotSPtr_isEmpty(swigCPtr, this);
  }

  public void clear() {
    NLEEditorJniJNI.VecNLETrackSlotSPtr_clear(swigCPtr, this);
  }

  public VecNLETrackSlotSPtr(int count, com.bytedance.ies.nle.editor_jni.NLETrackSlot value) {
    // Creates an owned vector of count entries, each built from the one value passed in.
    this(NLEEditorJniJNI.new_VecNLETrackSlotSPtr__SWIG_2(count, com.bytedance.ies.nle.editor_jni.NLETrackSlot.getCPtr(value), value), true);
  }

  private int doSize() {
    return NLEEditorJniJNI.VecNLETrackSlotSPtr_doSize(swigCPtr, this);
  }

  private void doAdd(com.bytedance.ies.nle.editor_jni.NLETrackSlot x) {
    NLEEditorJniJNI.VecNLETrackSlotSPtr_doAdd__SWIG_0(swigCPtr, this, com.bytedance.ies.nle.editor_jni.NLETrackSlot.getCPtr(x), x);
  }

  private void doAdd(int index, com.bytedance.ies.nle.editor_jni.NLETrackSlot x) {
    NLEEditorJniJNI.VecNLETrackSlotSPtr_doAdd__SWIG_1(swigCPtr, this, index, com.bytedance.ies.nle.editor_jni.NLETrackSlot.getCPtr(x), x);
  }

  private com.bytedance.ies.nle.editor_jni.NLETrackSlot doRemove(int index) {
    long cPtr = NLEEditorJniJNI.VecNLETrackSlotSPtr_doRemove(swigCPtr, this, index);
    // Each removal yields a new owning NLETrackSlot wrapper, or null when the native result is 0.
    return (cPtr == 0) ? null : new com.bytedance.ies.nle.editor_jni.NLETrackSlot(cPtr, true);
  }

  private com.bytedance.ies.nle.editor_jni.NLETrackSlot doGet(int index) {
    long cPtr = NLEEditorJniJNI.VecNLETrackSlotSPtr_doGet(swigCPtr, this, index);
    return (cPtr == 0) ? null : new com.bytedance.ies.nle.editor_jni.NLETrackSlot(cPtr, true);
  }

  private com.bytedance.ies.nle.editor_jni.NLETrackSlot doSet(int index, com.bytedance.ies.nle.editor_jni.NLETrackSlot val) {
    long cPtr = NLEEditorJniJNI.VecNLETrackSlotSPtr_doSet(swigCPtr, this, index, com.bytedance.ies.nle.editor_jni.NLETrackSlot.getCPtr(val), val);
    // Passing val with its pointer keeps that wrapper reachable while native code uses its handle.
    return (cPtr == 0) ? null : new com.bytedance.ies.nle.editor_jni.NLETrackSlot(cPtr, true);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    // Receives the half-open bounds from removeRange unchanged.
    NLEEditorJniJNI.VecNLETrackSlotSPtr_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}
