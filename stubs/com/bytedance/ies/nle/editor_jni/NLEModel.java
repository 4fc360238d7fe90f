package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public class NLEModel extends NLENode {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  protected NLEModel(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLEModel_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public NLEModel() {
    this(NLEEditorJniJNI.new_NLEModel(), true);
  }

  public static long getCPtr(NLEModel obj) {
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
        NLEEditorJniJNI.delete_NLEModel(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public static NLEModel dynamicCast(NLENode node) {
    long c = NLEEditorJniJNI.NLEModel_dynamicCast(NLENode.getCPtr(node), node);
    return c == 0 ? null : new NLEModel(c, true);
  }

  public void addTrack(NLETrack v) {
    NLEEditorJniJNI.NLEModel_addTrack(swigCPtr, this, NLETrack.getCPtr(v), v);
  }

  public boolean removeTrack(NLETrack v) {
    return NLEEditorJniJNI.NLEModel_removeTrack(swigCPtr, this, NLETrack.getCPtr(v), v);
  }

  public void clearTrack() {
    NLEEditorJniJNI.NLEModel_clearTrack(swigCPtr, this);
  }

  public VecNLETrackSPtr getTracks() {
    long c = NLEEditorJniJNI.NLEModel_getTracks(swigCPtr, this);
    return c == 0 ? null : new VecNLETrackSPtr(c, true);
  }

  public VecNLETrackSPtr getSortedTracks() {
    long c = NLEEditorJniJNI.NLEModel_getSortedTracks(swigCPtr, this);
    return c == 0 ? null : new VecNLETrackSPtr(c, true);
  }

  public VecNLETrackSPtr getAllTracks() {
    long c = NLEEditorJniJNI.NLEModel_getAllTracks(swigCPtr, this);
    return c == 0 ? null : new VecNLETrackSPtr(c, true);
  }

  public NLETrack getTrackBySlot(NLETrackSlot slot) {
    long c = NLEEditorJniJNI.NLEModel_getTrackBySlot(swigCPtr, this, NLETrackSlot.getCPtr(slot), slot);
    return c == 0 ? null : new NLETrack(c, true);
  }

  public NLETrack getMainTrack() {
    long c = NLEEditorJniJNI.NLEModel_getMainTrack(swigCPtr, this);
    return c == 0 ? null : new NLETrack(c, true);
  }

  public NLETrack findMainTrack() {
    long c = NLEEditorJniJNI.NLEModel_findMainTrack(swigCPtr, this);
    return c == 0 ? null : new NLETrack(c, true);
  }

  public NLETrack findTrackByUuid(String uuid) {
    long c = NLEEditorJniJNI.NLEModel_findTrackByUuid(swigCPtr, this, uuid);
    return c == 0 ? null : new NLETrack(c, true);
  }

  public NLETrackSlot findSlotByUuid(String uuid) {
    long c = NLEEditorJniJNI.NLEModel_findSlotByUuid(swigCPtr, this, uuid);
    return c == 0 ? null : new NLETrackSlot(c, true);
  }

  public NLETrackSlot findSlotByName(String name) {
    long c = NLEEditorJniJNI.NLEModel_findSlotByName(swigCPtr, this, name);
    return c == 0 ? null : new NLETrackSlot(c, true);
  }

  public long getMaxTargetEnd() {
    return NLEEditorJniJNI.NLEModel_getMaxTargetEnd(swigCPtr, this);
  }

  public long getMaxTrackEndOf(NLETrackType type) {
    return NLEEditorJniJNI.NLEModel_getMaxTrackEndOf(swigCPtr, this, type.swigValue());
  }

  public int getLayerMax() {
    return NLEEditorJniJNI.NLEModel_getLayerMax(swigCPtr, this);
  }

  public void setStage(NLEModel v) {
    NLEEditorJniJNI.NLEModel_setStage(swigCPtr, this, NLEModel.getCPtr(v), v);
  }

  public NLEModel getStage() {
    long c = NLEEditorJniJNI.NLEModel_getStage(swigCPtr, this);
    return c == 0 ? null : new NLEModel(c, true);
  }

  public void setCover(NLEVideoFrameModel v) {
    NLEEditorJniJNI.NLEModel_setCover(swigCPtr, this, NLEVideoFrameModel.getCPtr(v), v);
  }

  public NLEVideoFrameModel getCover() {
    long c = NLEEditorJniJNI.NLEModel_getCover(swigCPtr, this);
    return c == 0 ? null : new NLEVideoFrameModel(c, true);
  }

  public boolean hasCanvasRatio() {
    return NLEEditorJniJNI.NLEModel_hasCanvasRatio(swigCPtr, this);
  }

  public void setCanvasRatio(float v) {
    NLEEditorJniJNI.NLEModel_setCanvasRatio(swigCPtr, this, v);
  }

  public float getCanvasRatio() {
    return NLEEditorJniJNI.NLEModel_getCanvasRatio(swigCPtr, this);
  }

  public boolean hasCanvasHeight() {
    return NLEEditorJniJNI.NLEModel_hasCanvasHeight(swigCPtr, this);
  }

  public void setCanvasHeight(int v) {
    NLEEditorJniJNI.NLEModel_setCanvasHeight(swigCPtr, this, v);
  }

  public int getCanvasHeight() {
    return NLEEditorJniJNI.NLEModel_getCanvasHeight(swigCPtr, this);
  }

  public boolean hasNLECanvasRatio() {
    return NLEEditorJniJNI.NLEModel_hasNLECanvasRatio(swigCPtr, this);
  }

  public void setNLECanvasRatio(float v) {
    NLEEditorJniJNI.NLEModel_setNLECanvasRatio(swigCPtr, this, v);
  }

  public float getNLECanvasRatio() {
    return NLEEditorJniJNI.NLEModel_getNLECanvasRatio(swigCPtr, this);
  }

  public boolean hasDraftId() {
    return NLEEditorJniJNI.NLEModel_hasDraftId(swigCPtr, this);
  }

  public void setDraftId(String v) {
    NLEEditorJniJNI.NLEModel_setDraftId(swigCPtr, this, v);
  }

  public String getDraftId() {
    return NLEEditorJniJNI.NLEModel_getDraftId(swigCPtr, this);
  }

  public boolean hasVersion() {
    return NLEEditorJniJNI.NLEModel_hasVersion(swigCPtr, this);
  }

  public void setVersion(long v) {
    NLEEditorJniJNI.NLEModel_setVersion(swigCPtr, this, v);
  }

  public long getVersion() {
    return NLEEditorJniJNI.NLEModel_getVersion(swigCPtr, this);
  }
}
