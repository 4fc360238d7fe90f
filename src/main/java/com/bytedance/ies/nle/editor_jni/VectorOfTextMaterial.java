/*
 * Lets callers treat the native TextMaterial vector as a java.util.List. AbstractList builds
 * iteration, search and subList on top of a handful of overrides, and each override hands the
 * handle to one native call. Elements go in by their own native handles via TextMaterial.getCPtr
 * and come out as new TextMaterial wrappers. Ownership of those wrappers differs by operation: get
 * builds a non-owning wrapper, while remove and set build owning ones. Structural changes bump
 * modCount so that iterators detect them.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * List view over a native vector of TextMaterial, driven through TalneNorJNI. swigCPtr is the
 * handle and swigCMemOwn says whether delete frees it.
 */
public class VectorOfTextMaterial extends AbstractList<TextMaterial> implements RandomAccess {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;
  
  protected VectorOfTextMaterial(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  
  /**
   * Null maps to a 0 handle; the copy constructor relies on this when it is given null.
   */
  protected static long getCPtr(VectorOfTextMaterial obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Synchronized so that a concurrent delete and finalize can't both free the vector. Ownership is
   * dropped before the native free, and the handle is zeroed after it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        TalneNorJNI.delete_VectorOfTextMaterial(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VectorOfTextMaterial(TextMaterial[] initialElements) {
    this();
    // Reserving the known count avoids repeated native growth during the adds below.
    reserve(initialElements.length);

    for (TextMaterial element : initialElements) {
      add(element);
    }
  }

  public VectorOfTextMaterial(Iterable<TextMaterial> initialElements) {
    this();
    for (TextMaterial element : initialElements) {
      add(element);
    }
  }

  @Override
  public TextMaterial get(int index) {
    return doGet(index);
  }

  @Override
  public TextMaterial set(int index, TextMaterial e) {
    return doSet(index, e);
  }

  @Override
  public boolean add(TextMaterial e) {
    modCount++;
    doAdd(e);
    return true;
  }

  @Override
  public void add(int index, TextMaterial e) {
    modCount++;
    doAdd(index, e);
  }

  @Override
  public TextMaterial remove(int index) {
    modCount++;
    return doRemove(index);
  }

  @Override
  protected void removeRange(int fromIndex, int toIndex) {
    modCount++;
    // Used by AbstractList's subList clear; the range is half-open.
    doRemoveRange(fromIndex, toIndex);
  }

  @Override
  public int size() {
    return doSize();
  }

  public VectorOfTextMaterial() {
    this(TalneNorJNI.new_VectorOfTextMaterial__SWIG_0(), true);
  }

  public VectorOfTextMaterial(VectorOfTextMaterial other) {
    this(TalneNorJNI.new_VectorOfTextMaterial__SWIG_1(VectorOfTextMaterial.getCPtr(other), other), true);
  }

  public long capacity() {
    return TalneNorJNI.VectorOfTextMaterial_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    TalneNorJNI.VectorOfTextMaterial_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return TalneNorJNI.VectorOfTextMaterial_isEmpty(swigCPtr, this);
  }

  public void clear() {
    TalneNorJNI.VectorOfTextMaterial_clear(swigCPtr, this);
  }

  public VectorOfTextMaterial(int count, TextMaterial value) {
    this(TalneNorJNI.new_VectorOfTextMaterial__SWIG_2(count, TextMaterial.getCPtr(value), value), true);
  }

  private int doSize() {
    return TalneNorJNI.VectorOfTextMaterial_doSize(swigCPtr, this);
  }

  private void doAdd(TextMaterial x) {
    TalneNorJNI.VectorOfTextMaterial_doAdd__SWIG_0(swigCPtr, this, TextMaterial.getCPtr(x), x);
  }

  private void doAdd(int index, TextMaterial x) {
    TalneNorJNI.VectorOfTextMaterial_doAdd__SWIG_1(swigCPtr, this, index, TextMaterial.getCPtr(x), x);
  }

  private TextMaterial doRemove(int index) {
    // The removed element comes back wrapped with true as the owning flag.
    return new TextMaterial(TalneNorJNI.VectorOfTextMaterial_doRemove(swigCPtr, this, index), true);
  }

  private TextMaterial doGet(int index) {
    // Passes false as the owning flag, unlike doRemove and doSet, which both pass true.
    return new TextMaterial(TalneNorJNI.VectorOfTextMaterial_doGet(swigCPtr, this, index), false);
  }

  private TextMaterial doSet(int index, TextMaterial val) {
    // Returns the element previously at index, as List.set specifies, wrapped with true as the
    // owning flag.
    return new TextMaterial(TalneNorJNI.VectorOfTextMaterial_doSet(swigCPtr, this, index, TextMaterial.getCPtr(val), val), true);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    TalneNorJNI.VectorOfTextMaterial_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}
