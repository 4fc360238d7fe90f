/*
 * Unlike SWIG's vector proxy, it has no capacity or reserve and no native clear or removeRange, so
 * AbstractList's clear() removes the elements one at a time through remove(int).
 */
package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public class VecNLEMappingNode extends java.util.AbstractList<NLEMappingNode> implements java.util.RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected VecNLEMappingNode(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public VecNLEMappingNode() {
    this(NLEEditorJniJNI.new_VecNLEMappingNode(), true);
  }

  public static long getCPtr(VecNLEMappingNode obj) {
    return obj == null ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NLEEditorJniJNI.delete_VecNLEMappingNode(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public int size() {
    return NLEEditorJniJNI.VecNLEMappingNode_doSize(swigCPtr, this);
  }

  public NLEMappingNode get(int i) {
    long c = NLEEditorJniJNI.VecNLEMappingNode_doGet(swigCPtr, this, i);
    return c == 0 ? null : new NLEMappingNode(c, true);
  }

  public NLEMappingNode set(int i, NLEMappingNode e) {
    long c = NLEEditorJniJNI.VecNLEMappingNode_doSet(swigCPtr, this, i, NLEMappingNode.getCPtr(e), e);
    return c == 0 ? null : new NLEMappingNode(c, true);
  }

  public void add(int i, NLEMappingNode e) {
    modCount++;
    NLEEditorJniJNI.VecNLEMappingNode_doAdd__SWIG_1(swigCPtr, this, i, NLEMappingNode.getCPtr(e), e);
  }

  public NLEMappingNode remove(int i) {
    modCount++;
    long c = NLEEditorJniJNI.VecNLEMappingNode_doRemove(swigCPtr, this, i);
    return c == 0 ? null : new NLEMappingNode(c, true);
  }
}
