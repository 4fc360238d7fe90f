package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public class NLESegmentVideo extends NLESegmentAudio {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  protected NLESegmentVideo(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLESegmentVideo_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public NLESegmentVideo() {
    this(NLEEditorJniJNI.new_NLESegmentVideo(), true);
  }

  public static long getCPtr(NLESegmentVideo obj) {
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
        NLEEditorJniJNI.delete_NLESegmentVideo(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public static NLESegmentVideo dynamicCast(NLENode node) {
    long c = NLEEditorJniJNI.NLESegmentVideo_dynamicCast(NLENode.getCPtr(node), node);
    return c == 0 ? null : new NLESegmentVideo(c, true);
  }

  public void setAVFile(NLEResourceAV v) {
    NLEEditorJniJNI.NLESegmentVideo_setAVFile(swigCPtr, this, NLEResourceAV.getCPtr(v), v);
  }

  public NLEResourceAV getAVFile() {
    long c = NLEEditorJniJNI.NLESegmentVideo_getAVFile(swigCPtr, this);
    return c == 0 ? null : new NLEResourceAV(c, true);
  }

  public void setReversedAVFile(NLEResourceAV v) {
    NLEEditorJniJNI.NLESegmentVideo_setReversedAVFile(swigCPtr, this, NLEResourceAV.getCPtr(v), v);
  }

  public NLEResourceAV getReversedAVFile() {
    long c = NLEEditorJniJNI.NLESegmentVideo_getReversedAVFile(swigCPtr, this);
    return c == 0 ? null : new NLEResourceAV(c, true);
  }

  public void setCanvasStyle(NLEStyCanvas v) {
    NLEEditorJniJNI.NLESegmentVideo_setCanvasStyle(swigCPtr, this, NLEStyCanvas.getCPtr(v), v);
  }

  public NLEStyCanvas getCanvasStyle() {
    long c = NLEEditorJniJNI.NLESegmentVideo_getCanvasStyle(swigCPtr, this);
    return c == 0 ? null : new NLEStyCanvas(c, true);
  }

  public void setCrop(NLEStyCrop v) {
    NLEEditorJniJNI.NLESegmentVideo_setCrop(swigCPtr, this, NLEStyCrop.getCPtr(v), v);
  }

  public NLEStyCrop getCrop() {
    long c = NLEEditorJniJNI.NLESegmentVideo_getCrop(swigCPtr, this);
    return c == 0 ? null : new NLEStyCrop(c, true);
  }

  public void setClip(NLEStyClip v) {
    NLEEditorJniJNI.NLESegmentVideo_setClip(swigCPtr, this, NLEStyClip.getCPtr(v), v);
  }

  public NLEStyClip getClip() {
    long c = NLEEditorJniJNI.NLESegmentVideo_getClip(swigCPtr, this);
    return c == 0 ? null : new NLEStyClip(c, true);
  }

  public void setBlendFile(NLEResourceNode v) {
    NLEEditorJniJNI.NLESegmentVideo_setBlendFile(swigCPtr, this, NLEResourceNode.getCPtr(v), v);
  }

  public NLEResourceNode getBlendFile() {
    long c = NLEEditorJniJNI.NLESegmentVideo_getBlendFile(swigCPtr, this);
    return c == 0 ? null : new NLEResourceNode(c, true);
  }

  public boolean hasAlpha() {
    return NLEEditorJniJNI.NLESegmentVideo_hasAlpha(swigCPtr, this);
  }

  public void setAlpha(float v) {
    NLEEditorJniJNI.NLESegmentVideo_setAlpha(swigCPtr, this, v);
  }

  public float getAlpha() {
    return NLEEditorJniJNI.NLESegmentVideo_getAlpha(swigCPtr, this);
  }

  public boolean hasRewind() {
    return NLEEditorJniJNI.NLESegmentVideo_hasRewind(swigCPtr, this);
  }

  public void setRewind(boolean v) {
    NLEEditorJniJNI.NLESegmentVideo_setRewind(swigCPtr, this, v);
  }

  public boolean getRewind() {
    return NLEEditorJniJNI.NLESegmentVideo_getRewind(swigCPtr, this);
  }

  public boolean hasBrightness() {
    return NLEEditorJniJNI.NLESegmentVideo_hasBrightness(swigCPtr, this);
  }

  public void setBrightness(float v) {
    NLEEditorJniJNI.NLESegmentVideo_setBrightness(swigCPtr, this, v);
  }

  public float getBrightness() {
    return NLEEditorJniJNI.NLESegmentVideo_getBrightness(swigCPtr, this);
  }
}
