/*
 * Wraps a native effect segment in a Java object that holds two native handles: its own pointer,
 * and an upcast pointer to the same object kept by the NLESegment base. Each accessor passes its
 * handle and this to a static method in NLEEditorJniJNI. Resource, clone and vector results come
 * back as new Java wrappers that own their handles. Release runs through delete, called directly
 * or from finalize, and frees this layer before the base.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLESegmentEffect extends NLESegment {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  /**
   * The base always gets the upcast handle with ownership true; only this layer's flag follows
   * cMemoryOwn.
   */
  protected NLESegmentEffect(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLESegmentEffect_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper maps to handle 0, which the native call receives in place of a pointer.
   */
  protected static long getCPtr(NLESegmentEffect obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Sets this layer's flag and then the base's, so both handles agree on whether Java frees them.
   */
  protected void swigSetCMemOwn(boolean own) {
    swigCMemOwnDerived = own;
    super.swigSetCMemOwn(own);
  }

  protected void finalize() {
    delete();
  }

  /**
   * The native delete runs only while this layer owns the handle. The handle is zeroed either way,
   * so a second call, such as finalize after an explicit delete, skips the native free.
   * super.delete then runs in every case to release the base handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        NLEEditorJniJNI.delete_NLESegmentEffect(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Returns null when the native cast gives 0, for example when p wraps another segment type.
   * Otherwise it returns a new wrapper that owns its handle.
   */
  static public NLESegmentEffect dynamicCast(NLENode p) {
    long cPtr = NLEEditorJniJNI.NLESegmentEffect_dynamicCast(NLENode.getCPtr(p), p);
    return (cPtr == 0) ? null : new NLESegmentEffect(cPtr, true);
  }

  /**
   * The copy comes back typed as NLENode, so dynamicCast is needed to reach the effect accessors
   * on it.
   */
  public NLENode clone() {
    long cPtr = NLEEditorJniJNI.NLESegmentEffect_clone(swigCPtr, this);
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  public boolean hasEffectName() {
    return NLEEditorJniJNI.NLESegmentEffect_hasEffectName(swigCPtr, this);
  }

  public void setEffectName(String value) {
    NLEEditorJniJNI.NLESegmentEffect_setEffectName(swigCPtr, this, value);
  }

  public String getEffectName() {
    return NLEEditorJniJNI.NLESegmentEffect_getEffectName(swigCPtr, this);
  }

  public boolean hasEffectTag() {
    return NLEEditorJniJNI.NLESegmentEffect_hasEffectTag(swigCPtr, this);
  }

  public void setEffectTag(String value) {
    NLEEditorJniJNI.NLESegmentEffect_setEffectTag(swigCPtr, this, value);
  }

  public String getEffectTag() {
    return NLEEditorJniJNI.NLESegmentEffect_getEffectTag(swigCPtr, this);
  }

  public boolean hasApplyTargetType() {
    return NLEEditorJniJNI.NLESegmentEffect_hasApplyTargetType(swigCPtr, this);
  }

  public void setApplyTargetType(int value) {
    NLEEditorJniJNI.NLESegmentEffect_setApplyTargetType(swigCPtr, this, value);
  }

  public int getApplyTargetType() {
    return NLEEditorJniJNI.NLESegmentEffect_getApplyTargetType(swigCPtr, this);
  }

  public void setEffectSDKEffect(NLEResourceNode sptrEffect) {
    NLEEditorJniJNI.NLESegmentEffect_setEffectSDKEffect(swigCPtr, this, NLEResourceNode.getCPtr(sptrEffect), sptrEffect);
  }

  /**
   * Each call builds a fresh owning wrapper, so two calls give two Java objects; handle 0 becomes
   * null.
   */
  public NLEResourceNode getEffectSDKEffect() {
    long cPtr = NLEEditorJniJNI.NLESegmentEffect_getEffectSDKEffect(swigCPtr, this);
    return (cPtr == 0) ? null : new NLEResourceNode(cPtr, true);
  }

  /**
   * The pair is passed by its native handle; a null p is sent as 0.
   */
  public void addAdjustParams(NLEStringFloatPair p) {
    NLEEditorJniJNI.NLESegmentEffect_addAdjustParams(swigCPtr, this, NLEStringFloatPair.getCPtr(p), p);
  }

  /**
   * The returned flag is the native side's result for this pair.
   */
  public boolean removeAdjustParams(NLEStringFloatPair p) {
    return NLEEditorJniJNI.NLESegmentEffect_removeAdjustParams(swigCPtr, this, NLEStringFloatPair.getCPtr(p), p);
  }

  public void clearAdjustParams() {
    NLEEditorJniJNI.NLESegmentEffect_clearAdjustParams(swigCPtr, this);
  }

  /**
   * Wraps the native vector with ownership, so each call yields a separate Java object that frees
   * its own handle.
   */
  public VecNLEStringFloatPairSPtr getAdjustParamss() {
    return new VecNLEStringFloatPairSPtr(NLEEditorJniJNI.NLESegmentEffect_getAdjustParamss(swigCPtr, this), true);
  }

  /**
   * Null when the native side returns handle 0.
   */
  public NLEResourceNode getResource() {
    long cPtr = NLEEditorJniJNI.NLESegmentEffect_getResource(swigCPtr, this);
    return (cPtr == 0) ? null : new NLEResourceNode(cPtr, true);
  }

  public NLESegmentEffect() {
    this(NLEEditorJniJNI.new_NLESegmentEffect(), true);
  }

}
