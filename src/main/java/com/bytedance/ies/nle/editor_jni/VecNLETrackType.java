/*
 * Maps a native vector of NLETrackType values onto a Java List. Unlike the other vectors, it moves
 * elements across the boundary as ints rather than handles. Outgoing values are converted with
 * swigValue(), and results are converted back with NLETrackType.swigToEnum, so no per-element
 * wrappers are created. Structural calls increase modCount before reaching native code, keeping
 * AbstractList iterators fail-fast. The native vector is released through delete(), explicitly or
 * from finalize().
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecNLETrackType extends AbstractList<com.bytedance.ies.nle.editor_jni.NLETrackType> implements RandomAccess {
  /**
   * Address of the native vector, cleared to 0 by delete().
   */
  private transient long swigCPtr;
  /**
   * Records whether delete() should free the native vector or only drop the handle.
   */
  protected transient boolean swigCMemOwn;

  protected VecNLETrackType(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VecNLETrackType obj) {
    // Sends null as handle 0 instead of throwing.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and guarded by the handle check, so an explicit call and a finalizer call free
   * the vector at most once between them.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Cleared before the native free, so a repeated delete skips the free.
        swigCMemOwn = false;
        NLEEditorJniJNI.delete_VecNLETrackType(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VecNLETrackType(com.bytedance.ies.nle.editor_jni.NLETrackType[] initialElements) {
    this();
    // Sizes the vector for the whole array up front. A null array element throws
    // NullPointerException inside add, because swigValue() is called on it.
    reserve(initialElements.length);

    for (com.bytedance.ies.nle.editor_jni.NLETrackType element : initialElements) {
      add(element);
    }
  }

  public VecNLETrackType(Iterable<com.bytedance.ies.nle.editor_jni.NLETrackType> initialElements) {
    this();
    // Iterates the source once, appending each value in order.
    for (com.bytedance.ies.nle.editor_jni.NLETrackType element : initialElements) {
      add(element);
    }
  }

  @Override
  public com.bytedance.ies.nle.editor_jni.NLETrackType get(int index) {
    return doGet(index);
  }

  @Override
  public com.bytedance.ies.nle.editor_jni.NLETrackType set(int index, com.bytedance.ies.nle.editor_jni.NLETrackType e) {
    // Replacing a value is not structural, so modCount stays unchanged.
    return doSet(index, e);
  }

  @Override
  public boolean add(com.bytedance.ies.nle.editor_jni.NLETrackType e) {
    modCount++;
    // Increases modCount before the native append; building from a four-value array leaves it at
    // 4.
    doAdd(e);
    return true;
  }

  @Override
  public void add(int index, com.bytedance.ies.nle.editor_jni.NLETrackType e) {
    modCount++;
    doAdd(index, e);
  }

  @Override
  public com.bytedance.ies.nle.editor_jni.NLETrackType remove(int index) {
    modCount++;
    // Counts the removal and returns the removed value, converted back to an enum.
    return doRemove(index);
  }

  @Override
  protected void removeRange(int fromIndex, int toIndex) {
    modCount++;
    // Range removals requested by AbstractList, such as a subList clear, arrive here.
    doRemoveRange(fromIndex, toIndex);
  }

  @Override
  public int size() {
    return doSize();
  }

  public VecNLETrackType() {
    this(NLEEditorJniJNI.new_VecNLETrackType__SWIG_0(), true);
  }

  public VecNLETrackType(VecNLETrackType other) {
    // The copy gets its own owned native vector, made from the source wrapper's handle.
    this(NLEEditorJniJNI.new_VecNLETrackType__SWIG_1(VecNLETrackType.getCPtr(other), other), true);
  }

  public long capacity() {
    return NLEEditorJniJNI.VecNLETrackType_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    NLEEditorJniJNI.VecNLETrackType_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return NLEEditorJniJNI.VecNLETrackType_isEmpty(swigCPtr, this);
  }

  public void clear() {
    NLEEditorJniJNI.VecNLETrackType_clear(swigCPtr, this);
  }

  public VecNLETrackType(int count, com.bytedance.ies.nle.editor_jni.NLETrackType value) {
    // Sends count and the enum's int value. A null value throws NullPointerException before any
    // native call.
    this(NLEEditorJniJNI.new_VecNLETrackType__SWIG_2(count, value.swigValue()), true);
  }

  private int doSize() {
    return NLEEditorJniJNI.VecNLETrackType_doSize(swigCPtr, this);
  }

  private void doAdd(com.bytedance.ies.nle.editor_jni.NLETrackType x) {
    // Only the int form crosses to native code. No enum object is kept or referenced there.
    NLEEditorJniJNI.VecNLETrackType_doAdd__SWIG_0(swigCPtr, this, x.swigValue());
  }

  private void doAdd(int index, com.bytedance.ies.nle.editor_jni.NLETrackType x) {
    NLEEditorJniJNI.VecNLETrackType_doAdd__SWIG_1(swigCPtr, this, index, x.swigValue());
  }

  private com.bytedance.ies.nle.editor_jni.NLETrackType doRemove(int index) {
    // Converts the int returned by native code back into an NLETrackType.
    return com.bytedance.ies.nle.editor_jni.NLETrackType.swigToEnum(NLEEditorJniJNI.VecNLETrackType_doRemove(swigCPtr, this, index));
  }

  private com.bytedance.ies.nle.editor_jni.NLETrackType doGet(int index) {
    return com.bytedance.ies.nle.editor_jni.NLETrackType.swigToEnum(NLEEditorJniJNI.VecNLETrackType_doGet(swigCPtr, this, index));
  }

  private com.bytedance.ies.nle.editor_jni.NLETrackType doSet(int index, com.bytedance.ies.nle.editor_jni.NLETrackType val) {
    // The new value goes out as an int, and the int that comes back is converted back to an enum
    // before being returned.
    return com.bytedance.ies.nle.editor_jni.NLETrackType.swigToEnum(NLEEditorJniJNI.VecNLETrackType_doSet(swigCPtr, this, index, val.swigValue()));
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    NLEEditorJniJNI.VecNLETrackType_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}
