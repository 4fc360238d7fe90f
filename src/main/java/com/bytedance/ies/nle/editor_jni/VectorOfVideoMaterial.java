/*
 * Backs a java.util.List of VideoMaterial with a native vector reached through TalneNorJNI. Every
 * override forwards the handle plus its arguments to one native function. VideoMaterial arguments
 * travel as their own handles, taken from VideoMaterial.getCPtr, together with the object itself.
 * Results are new VideoMaterial wrappers: non-owning from get, and owning from set and remove.
 * add, insert, remove and removeRange bump modCount for fail-fast iteration.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * List view over a native vector of VideoMaterial, driven through TalneNorJNI. swigCPtr is the
 * handle and swigCMemOwn says whether delete frees it.
 */
public class VectorOfVideoMaterial extends AbstractList<VideoMaterial> implements RandomAccess {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;
  
  protected VectorOfVideoMaterial(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  
  protected static long getCPtr(VectorOfVideoMaterial obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Releases the vector only once. The ownership flag is cleared before the native free and the
   * handle is zeroed in every case, so finalize after an explicit delete does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        TalneNorJNI.delete_VectorOfVideoMaterial(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VectorOfVideoMaterial(VideoMaterial[] initialElements) {
    this();
    reserve(initialElements.length);

    for (VideoMaterial element : initialElements) {
      add(element);
    }
  }

  public VectorOfVideoMaterial(Iterable<VideoMaterial> initialElements) {
    // Adds elements one by one without reserving, since an Iterable gives no size in advance.
    this();
    for (VideoMaterial element : initialElements) {
      add(element);
    }
  }

  @Override
  public VideoMaterial get(int index) {
    return doGet(index);
  }

  @Override
  public VideoMaterial set(int index, VideoMaterial e) {
    return doSet(index, e);
  }

  @Override
  public boolean add(VideoMaterial e) {
    // Bumps modCount before the native append so that open iterators throw
    // ConcurrentModificationException on their next step.
    modCount++;
    doAdd(e);
    return true;
  }

  @Override
  public void add(int index, VideoMaterial e) {
    modCount++;
    doAdd(index, e);
  }

  @Override
  public VideoMaterial remove(int index) {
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

  public VectorOfVideoMaterial() {
    this(TalneNorJNI.new_VectorOfVideoMaterial__SWIG_0(), true);
  }

  /**
   * A null other is passed as handle 0 through getCPtr.
   */
  public VectorOfVideoMaterial(VectorOfVideoMaterial other) {
    this(TalneNorJNI.new_VectorOfVideoMaterial__SWIG_1(VectorOfVideoMaterial.getCPtr(other), other), true);
  }

  public long capacity() {
    return TalneNorJNI.VectorOfVideoMaterial_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    TalneNorJNI.VectorOfVideoMaterial_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    // Asks the native side directly rather than using AbstractList's size() == 0.
    return TalneNorJNI.VectorOfVideoMaterial_isEmpty(swigCPtr, this);
  }

  public void clear() {
    TalneNorJNI.VectorOfVideoMaterial_clear(swigCPtr, this);
  }

  public VectorOfVideoMaterial(int count, VideoMaterial value) {
    this(TalneNorJNI.new_VectorOfVideoMaterial__SWIG_2(count, VideoMaterial.getCPtr(value), value), true);
  }

  private int doSize() {
    return TalneNorJNI.VectorOfVideoMaterial_doSize(swigCPtr, this);
  }

  private void doAdd(VideoMaterial x) {
    TalneNorJNI.VectorOfVideoMaterial_doAdd__SWIG_0(swigCPtr, this, VideoMaterial.getCPtr(x), x);
  }

  private void doAdd(int index, VideoMaterial x) {
    TalneNorJNI.VectorOfVideoMaterial_doAdd__SWIG_1(swigCPtr, this, index, VideoMaterial.getCPtr(x), x);
  }

  private VideoMaterial doRemove(int index) {
    return new VideoMaterial(TalneNorJNI.VectorOfVideoMaterial_doRemove(swigCPtr, this, index), true);
  }

  private VideoMaterial doGet(int index) {
    // Only get builds its result with false as the owning flag; doRemove and doSet pass true.
    return new VideoMaterial(TalneNorJNI.VectorOfVideoMaterial_doGet(swigCPtr, this, index), false);
  }

  private VideoMaterial doSet(int index, VideoMaterial val) {
    // Returns the previous element at index as a new owning wrapper.
    return new VideoMaterial(TalneNorJNI.VectorOfVideoMaterial_doSet(swigCPtr, this, index, VideoMaterial.getCPtr(val), val), true);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    TalneNorJNI.VectorOfVideoMaterial_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}
