/*
 * Wraps a native brick effect segment, giving Java access to a JSON parameter string, a brick type
 * enum and two resource nodes: the effect and the shape data. Each setter forwards its value along
 * with the native handle, and each getter reads the value back. The resource getters map a 0
 * handle to null. getResource is a native query separate from the two named resource getters.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLESegmentBrickEffect extends NLESegment {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  protected NLESegmentBrickEffect(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLESegmentBrickEffect_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NLESegmentBrickEffect obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void swigSetCMemOwn(boolean own) {
    swigCMemOwnDerived = own;
    super.swigSetCMemOwn(own);
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * synchronized, so when a finalizer and an explicit call race, the second to enter sees the
   * zeroed pointer and skips the native delete.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        NLEEditorJniJNI.delete_NLESegmentBrickEffect(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public static NLESegmentBrickEffect dynamicCast(NLENode node) {
    long cPtr = NLEEditorJniJNI.NLESegmentBrickEffect_dynamicCast(NLENode.getCPtr(node), node);
    return (cPtr == 0) ? null : new NLESegmentBrickEffect(cPtr, true);
  }

  public NLENode clone() {
    long cPtr = NLEEditorJniJNI.NLESegmentBrickEffect_clone(swigCPtr, this);
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  /**
   * Each field has has/set/get methods; has reports whether the native object holds a value, so
   * check it before relying on get.
   */
  public boolean hasEffectJsonParam() {
    return NLEEditorJniJNI.NLESegmentBrickEffect_hasEffectJsonParam(swigCPtr, this);
  }

  public void setEffectJsonParam(String effectJsonParam) {
    NLEEditorJniJNI.NLESegmentBrickEffect_setEffectJsonParam(swigCPtr, this, effectJsonParam);
  }

  public String getEffectJsonParam() {
    return NLEEditorJniJNI.NLESegmentBrickEffect_getEffectJsonParam(swigCPtr, this);
  }

  public boolean hasBrickType() {
    return NLEEditorJniJNI.NLESegmentBrickEffect_hasBrickType(swigCPtr, this);
  }

  /**
   * type.swigValue() supplies the integer code stored natively; a null type throws
   * NullPointerException on this line.
   */
  public void setBrickType(NLEBrickEffectType type) {
    NLEEditorJniJNI.NLESegmentBrickEffect_setBrickType(swigCPtr, this, type.swigValue());
  }

  public NLEBrickEffectType getBrickType() {
    return NLEBrickEffectType.swigToEnum(NLEEditorJniJNI.NLESegmentBrickEffect_getBrickType(swigCPtr, this));
  }

  /**
   * Passes both the node's raw handle and the Java reference, which keeps the node reachable for
   * the duration of the native call.
   */
  public void setEffectSDKEffect(NLEResourceNode node) {
    NLEEditorJniJNI.NLESegmentBrickEffect_setEffectSDKEffect(swigCPtr, this, NLEResourceNode.getCPtr(node), node);
  }

  public NLEResourceNode getEffectSDKEffect() {
    long cPtr = NLEEditorJniJNI.NLESegmentBrickEffect_getEffectSDKEffect(swigCPtr, this);
    return (cPtr == 0) ? null : new NLEResourceNode(cPtr, true);
  }

  public void setShapeDataRes(NLEResourceNode node) {
    NLEEditorJniJNI.NLESegmentBrickEffect_setShapeDataRes(swigCPtr, this, NLEResourceNode.getCPtr(node), node);
  }

  public NLEResourceNode getShapeDataRes() {
    long cPtr = NLEEditorJniJNI.NLESegmentBrickEffect_getShapeDataRes(swigCPtr, this);
    return (cPtr == 0) ? null : new NLEResourceNode(cPtr, true);
  }

  public NLEResourceNode getResource() {
    long cPtr = NLEEditorJniJNI.NLESegmentBrickEffect_getResource(swigCPtr, this);
    return (cPtr == 0) ? null : new NLEResourceNode(cPtr, true);
  }

  /**
   * Allocates a fresh native brick effect and takes ownership of it, so delete or finalize frees
   * it.
   */
  public NLESegmentBrickEffect() {
    this(NLEEditorJniJNI.new_NLESegmentBrickEffect(), true);
  }

}
