/*
 * Exposes a native vector of NLEWatermarkEntity as a java.util.List by forwarding each list call
 * through NLEMediaJniJNI with the native handle. AbstractList supplies iteration, indexOf, subList
 * and the rest on top of get, set, add, remove, removeRange and size. The handle and the ownership
 * flag are the only state. Structural changes bump modCount so AbstractList iterators fail fast if
 * the vector changes under them. Elements that are read, replaced or removed come back as new
 * NLEWatermarkEntity wrappers built with true as the owning flag. The vector is released by
 * delete, either called explicitly or left to finalize.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecNLEWatermarkEntity extends AbstractList<NLEWatermarkEntity> implements RandomAccess {
  /**
   * True when this wrapper must free the native vector; the public constructors set it, while the
   * protected one takes it from the caller.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;
  
  protected VecNLEWatermarkEntity(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  
  /**
   * Returns 0 for null so that a null vector can still be handed to native calls, as the copy
   * constructor does.
   */
  protected static long getCPtr(VecNLEWatermarkEntity obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Runs at most one native free. Ownership is cleared before the call, and the handle is zeroed
   * even for a non-owning wrapper, so later calls, including the one from finalize, do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NLEMediaJniJNI.delete_VecNLEWatermarkEntity(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VecNLEWatermarkEntity(NLEWatermarkEntity[] initialElements) {
    this();
    // Sizes the native storage once up front; the Iterable constructor below cannot do this,
    // because it doesn't know the count.
    reserve(initialElements.length);

    for (NLEWatermarkEntity element : initialElements) {
      add(element);
    }
  }

  public VecNLEWatermarkEntity(Iterable<NLEWatermarkEntity> initialElements) {
    this();
    for (NLEWatermarkEntity element : initialElements) {
      add(element);
    }
  }

  @Override
  public NLEWatermarkEntity get(int index) {
    return doGet(index);
  }

  @Override
  public NLEWatermarkEntity set(int index, NLEWatermarkEntity e) {
    return doSet(index, e);
  }

  @Override
  public boolean add(NLEWatermarkEntity e) {
    modCount++;
    doAdd(e);
    return true;
  }

  @Override
  public void add(int index, NLEWatermarkEntity e) {
    modCount++;
    doAdd(index, e);
  }

  @Override
  public NLEWatermarkEntity remove(int index) {
    modCount++;
    return doRemove(index);
  }

  @Override
  protected void removeRange(int fromIndex, int toIndex) {
    // Removal of a range, as AbstractList's subList clear uses it, is done natively in one call;
    // fromIndex is inclusive and toIndex is exclusive.
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  @Override
  public int size() {
    return doSize();
  }

  public VecNLEWatermarkEntity() {
    this(NLEMediaJniJNI.new_VecNLEWatermarkEntity__SWIG_0(), true);
  }

  public VecNLEWatermarkEntity(VecNLEWatermarkEntity other) {
    this(NLEMediaJniJNI.new_VecNLEWatermarkEntity__SWIG_1(VecNLEWatermarkEntity.getCPtr(other), other), true);
  }

  public long capacity() {
    return NLEMediaJniJNI.VecNLEWatermarkEntity_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    NLEMediaJniJNI.VecNLEWatermarkEntity_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return NLEMediaJniJNI.VecNLEWatermarkEntity_isEmpty(swigCPtr, this);
  }

  public void clear() {
    NLEMediaJniJNI.VecNLEWatermarkEntity_clear(swigCPtr, this);
  }

  public VecNLEWatermarkEntity(int count, NLEWatermarkEntity value) {
    this(NLEMediaJniJNI.new_VecNLEWatermarkEntity__SWIG_2(count, NLEWatermarkEntity.getCPtr(value), value), true);
  }

  private int doSize() {
    return NLEMediaJniJNI.VecNLEWatermarkEntity_doSize(swigCPtr, this);
  }

  private void doAdd(NLEWatermarkEntity x) {
    NLEMediaJniJNI.VecNLEWatermarkEntity_doAdd__SWIG_0(swigCPtr, this, NLEWatermarkEntity.getCPtr(x), x);
  }

  private void doAdd(int index, NLEWatermarkEntity x) {
    NLEMediaJniJNI.VecNLEWatermarkEntity_doAdd__SWIG_1(swigCPtr, this, index, NLEWatermarkEntity.getCPtr(x), x);
  }

  private NLEWatermarkEntity doRemove(int index) {
    return new NLEWatermarkEntity(NLEMediaJniJNI.VecNLEWatermarkEntity_doRemove(swigCPtr, this, index), true);
  }

  private NLEWatermarkEntity doGet(int index) {
    return new NLEWatermarkEntity(NLEMediaJniJNI.VecNLEWatermarkEntity_doGet(swigCPtr, this, index), true);
  }

  private NLEWatermarkEntity doSet(int index, NLEWatermarkEntity val) {
    return new NLEWatermarkEntity(NLEMediaJniJNI.VecNLEWatermarkEntity_doSet(swigCPtr, this, index, NLEWatermarkEntity.getCPtr(val), val), true);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    NLEMediaJniJNI.VecNLEWatermarkEntity_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}
