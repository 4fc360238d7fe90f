package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public class NLESegmentMask extends NLESegment {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  protected NLESegmentMask(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLESegmentMask_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public NLESegmentMask() {
    this(NLEEditorJniJNI.new_NLESegmentMask(), true);
  }

  public static long getCPtr(NLESegmentMask obj) {
    return obj == null ? 0 : obj.swigCPtr;
  }

  protected void swigSetCMemOwn(boolean own) {
    swigCMemOwnDerived = own;
    super.swigSetCMemOwn(own);
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        NLEEditorJniJNI.delete_NLESegmentMask(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public static NLESegmentMask dynamicCast(NLENode node) {
    long c = NLEEditorJniJNI.NLESegmentMask_dynamicCast(NLENode.getCPtr(node), node);
    return c == 0 ? null : new NLESegmentMask(c, true);
  }

  public void setEffectSDKMask(NLEResourceNode v) {
    NLEEditorJniJNI.NLESegmentMask_setEffectSDKMask(swigCPtr, this, NLEResourceNode.getCPtr(v), v);
  }

  public NLEResourceNode getEffectSDKMask() {
    long c = NLEEditorJniJNI.NLESegmentMask_getEffectSDKMask(swigCPtr, this);
    return c == 0 ? null : new NLEResourceNode(c, true);
  }

  public boolean hasCenterX() {
    return NLEEditorJniJNI.NLESegmentMask_hasCenterX(swigCPtr, this);
  }

  public void setCenterX(float v) {
    NLEEditorJniJNI.NLESegmentMask_setCenterX(swigCPtr, this, v);
  }

  public float getCenterX() {
    return NLEEditorJniJNI.NLESegmentMask_getCenterX(swigCPtr, this);
  }

  public boolean hasCenterY() {
    return NLEEditorJniJNI.NLESegmentMask_hasCenterY(swigCPtr, this);
  }

  public void setCenterY(float v) {
    NLEEditorJniJNI.NLESegmentMask_setCenterY(swigCPtr, this, v);
  }

  public float getCenterY() {
    return NLEEditorJniJNI.NLESegmentMask_getCenterY(swigCPtr, this);
  }

  public boolean hasWidth() {
    return NLEEditorJniJNI.NLESegmentMask_hasWidth(swigCPtr, this);
  }

  public void setWidth(float v) {
    NLEEditorJniJNI.NLESegmentMask_setWidth(swigCPtr, this, v);
  }

  public float getWidth() {
    return NLEEditorJniJNI.NLESegmentMask_getWidth(swigCPtr, this);
  }

  public boolean hasHeight() {
    return NLEEditorJniJNI.NLESegmentMask_hasHeight(swigCPtr, this);
  }

  public void setHeight(float v) {
    NLEEditorJniJNI.NLESegmentMask_setHeight(swigCPtr, this, v);
  }

  public float getHeight() {
    return NLEEditorJniJNI.NLESegmentMask_getHeight(swigCPtr, this);
  }

  public boolean hasRotation() {
    return NLEEditorJniJNI.NLESegmentMask_hasRotation(swigCPtr, this);
  }

  public void setRotation(float v) {
    NLEEditorJniJNI.NLESegmentMask_setRotation(swigCPtr, this, v);
  }

  public float getRotation() {
    return NLEEditorJniJNI.NLESegmentMask_getRotation(swigCPtr, this);
  }

  public boolean hasFeather() {
    return NLEEditorJniJNI.NLESegmentMask_hasFeather(swigCPtr, this);
  }

  public void setFeather(float v) {
    NLEEditorJniJNI.NLESegmentMask_setFeather(swigCPtr, this, v);
  }

  public float getFeather() {
    return NLEEditorJniJNI.NLESegmentMask_getFeather(swigCPtr, this);
  }

  public boolean hasRoundCorner() {
    return NLEEditorJniJNI.NLESegmentMask_hasRoundCorner(swigCPtr, this);
  }

  public void setRoundCorner(float v) {
    NLEEditorJniJNI.NLESegmentMask_setRoundCorner(swigCPtr, this, v);
  }

  public float getRoundCorner() {
    return NLEEditorJniJNI.NLESegmentMask_getRoundCorner(swigCPtr, this);
  }

  public boolean hasAspectRatio() {
    return NLEEditorJniJNI.NLESegmentMask_hasAspectRatio(swigCPtr, this);
  }

  public void setAspectRatio(float v) {
    NLEEditorJniJNI.NLESegmentMask_setAspectRatio(swigCPtr, this, v);
  }

  public float getAspectRatio() {
    return NLEEditorJniJNI.NLESegmentMask_getAspectRatio(swigCPtr, this);
  }

  public boolean hasInvert() {
    return NLEEditorJniJNI.NLESegmentMask_hasInvert(swigCPtr, this);
  }

  public void setInvert(boolean v) {
    NLEEditorJniJNI.NLESegmentMask_setInvert(swigCPtr, this, v);
  }

  public boolean getInvert() {
    return NLEEditorJniJNI.NLESegmentMask_getInvert(swigCPtr, this);
  }

  public boolean hasMaskType() {
    return NLEEditorJniJNI.NLESegmentMask_hasMaskType(swigCPtr, this);
  }

  public void setMaskType(String v) {
    NLEEditorJniJNI.NLESegmentMask_setMaskType(swigCPtr, this, v);
  }

  public String getMaskType() {
    return NLEEditorJniJNI.NLESegmentMask_getMaskType(swigCPtr, this);
  }
}
