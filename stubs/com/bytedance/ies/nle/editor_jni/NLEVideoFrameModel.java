package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public class NLEVideoFrameModel extends NLENode {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  protected NLEVideoFrameModel(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLEVideoFrameModel_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public NLEVideoFrameModel() {
    this(NLEEditorJniJNI.new_NLEVideoFrameModel(), true);
  }

  public static long getCPtr(NLEVideoFrameModel obj) {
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
        NLEEditorJniJNI.delete_NLEVideoFrameModel(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public static NLEVideoFrameModel dynamicCast(NLENode node) {
    long c = NLEEditorJniJNI.NLEVideoFrameModel_dynamicCast(NLENode.getCPtr(node), node);
    return c == 0 ? null : new NLEVideoFrameModel(c, true);
  }

  public void addVideoFrameSlot(NLETrackSlot v) {
    NLEEditorJniJNI.NLEVideoFrameModel_addVideoFrameSlot(swigCPtr, this, NLETrackSlot.getCPtr(v), v);
  }

  public boolean removeVideoFrameSlot(NLETrackSlot v) {
    return NLEEditorJniJNI.NLEVideoFrameModel_removeVideoFrameSlot(swigCPtr, this, NLETrackSlot.getCPtr(v), v);
  }

  public void clearVideoFrameSlot() {
    NLEEditorJniJNI.NLEVideoFrameModel_clearVideoFrameSlot(swigCPtr, this);
  }

  public VecNLETrackSlotSPtr getVideoFrameSlots() {
    long c = NLEEditorJniJNI.NLEVideoFrameModel_getVideoFrameSlots(swigCPtr, this);
    return c == 0 ? null : new VecNLETrackSlotSPtr(c, true);
  }

  public NLETrackSlot findVideoFrameSlotByUuid(String uuid) {
    long c = NLEEditorJniJNI.NLEVideoFrameModel_findVideoFrameSlotByUuid(swigCPtr, this, uuid);
    return c == 0 ? null : new NLETrackSlot(c, true);
  }

  public boolean hasCoverTime() {
    return NLEEditorJniJNI.NLEVideoFrameModel_hasCoverTime(swigCPtr, this);
  }

  public void setSnapshot(NLEResourceNode v) {
    NLEEditorJniJNI.NLEVideoFrameModel_setSnapshot(swigCPtr, this, NLEResourceNode.getCPtr(v), v);
  }

  public NLEResourceNode getSnapshot() {
    long c = NLEEditorJniJNI.NLEVideoFrameModel_getSnapshot(swigCPtr, this);
    return c == 0 ? null : new NLEResourceNode(c, true);
  }

  public void setCoverTime(long v) {
    NLEEditorJniJNI.NLEVideoFrameModel_setCoverTime(swigCPtr, this, v);
  }

  public long getCoverTime() {
    return NLEEditorJniJNI.NLEVideoFrameModel_getCoverTime(swigCPtr, this);
  }

  public boolean hasCoverType() {
    return NLEEditorJniJNI.NLEVideoFrameModel_hasCoverType(swigCPtr, this);
  }

  public void setCoverType(int v) {
    NLEEditorJniJNI.NLEVideoFrameModel_setCoverType(swigCPtr, this, v);
  }

  public int getCoverType() {
    return NLEEditorJniJNI.NLEVideoFrameModel_getCoverType(swigCPtr, this);
  }

  public boolean getEnable() {
    return NLEEditorJniJNI.NLEVideoFrameModel_getEnable(swigCPtr, this);
  }

  public void setEnable(boolean v) {
    NLEEditorJniJNI.NLEVideoFrameModel_setEnable(swigCPtr, this, v);
  }

  public VecNLETrackSPtr getTracks() {
    long c = NLEEditorJniJNI.NLEVideoFrameModel_getTracks(swigCPtr, this);
    return c == 0 ? null : new VecNLETrackSPtr(c, true);
  }
}
