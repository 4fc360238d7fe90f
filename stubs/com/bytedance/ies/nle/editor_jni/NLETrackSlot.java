package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public class NLETrackSlot extends NLETimeSpaceNode {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  protected NLETrackSlot(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLETrackSlot_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public NLETrackSlot() {
    this(NLEEditorJniJNI.new_NLETrackSlot(), true);
  }

  public static long getCPtr(NLETrackSlot obj) {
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
        NLEEditorJniJNI.delete_NLETrackSlot(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public static NLETrackSlot dynamicCast(NLENode node) {
    long c = NLEEditorJniJNI.NLETrackSlot_dynamicCast(NLENode.getCPtr(node), node);
    return c == 0 ? null : new NLETrackSlot(c, true);
  }

  public void setMainSegment(NLESegment v) {
    NLEEditorJniJNI.NLETrackSlot_setMainSegment(swigCPtr, this, NLESegment.getCPtr(v), v);
  }

  public NLESegment getMainSegment() {
    long c = NLEEditorJniJNI.NLETrackSlot_getMainSegment(swigCPtr, this);
    return c == 0 ? null : new NLESegment(c, true);
  }

  public boolean hasScale() {
    return NLEEditorJniJNI.NLETrackSlot_hasScale(swigCPtr, this);
  }

  public void setScale(float v) {
    NLEEditorJniJNI.NLETrackSlot_setScale(swigCPtr, this, v);
  }

  public float getScale() {
    return NLEEditorJniJNI.NLETrackSlot_getScale(swigCPtr, this);
  }

  public boolean hasRotation() {
    return NLEEditorJniJNI.NLETrackSlot_hasRotation(swigCPtr, this);
  }

  public void setRotation(float v) {
    NLEEditorJniJNI.NLETrackSlot_setRotation(swigCPtr, this, v);
  }

  public float getRotation() {
    return NLEEditorJniJNI.NLETrackSlot_getRotation(swigCPtr, this);
  }

  public boolean hasTransformX() {
    return NLEEditorJniJNI.NLETrackSlot_hasTransformX(swigCPtr, this);
  }

  public void setTransformX(float v) {
    NLEEditorJniJNI.NLETrackSlot_setTransformX(swigCPtr, this, v);
  }

  public float getTransformX() {
    return NLEEditorJniJNI.NLETrackSlot_getTransformX(swigCPtr, this);
  }

  public boolean hasTransformY() {
    return NLEEditorJniJNI.NLETrackSlot_hasTransformY(swigCPtr, this);
  }

  public void setTransformY(float v) {
    NLEEditorJniJNI.NLETrackSlot_setTransformY(swigCPtr, this, v);
  }

  public float getTransformY() {
    return NLEEditorJniJNI.NLETrackSlot_getTransformY(swigCPtr, this);
  }

  public boolean hasTransformZ() {
    return NLEEditorJniJNI.NLETrackSlot_hasTransformZ(swigCPtr, this);
  }

  public void setTransformZ(int v) {
    NLEEditorJniJNI.NLETrackSlot_setTransformZ(swigCPtr, this, v);
  }

  public int getTransformZ() {
    return NLEEditorJniJNI.NLETrackSlot_getTransformZ(swigCPtr, this);
  }

  public boolean hasMirror_X() {
    return NLEEditorJniJNI.NLETrackSlot_hasMirror_X(swigCPtr, this);
  }

  public void setMirror_X(boolean v) {
    NLEEditorJniJNI.NLETrackSlot_setMirror_X(swigCPtr, this, v);
  }

  public boolean getMirror_X() {
    return NLEEditorJniJNI.NLETrackSlot_getMirror_X(swigCPtr, this);
  }

  public boolean hasMirror_Y() {
    return NLEEditorJniJNI.NLETrackSlot_hasMirror_Y(swigCPtr, this);
  }

  public void setMirror_Y(boolean v) {
    NLEEditorJniJNI.NLETrackSlot_setMirror_Y(swigCPtr, this, v);
  }

  public boolean getMirror_Y() {
    return NLEEditorJniJNI.NLETrackSlot_getMirror_Y(swigCPtr, this);
  }

  public boolean hasAnchorX() {
    return NLEEditorJniJNI.NLETrackSlot_hasAnchorX(swigCPtr, this);
  }

  public void setAnchorX(float v) {
    NLEEditorJniJNI.NLETrackSlot_setAnchorX(swigCPtr, this, v);
  }

  public float getAnchorX() {
    return NLEEditorJniJNI.NLETrackSlot_getAnchorX(swigCPtr, this);
  }

  public boolean hasAnchorY() {
    return NLEEditorJniJNI.NLETrackSlot_hasAnchorY(swigCPtr, this);
  }

  public void setAnchorY(float v) {
    NLEEditorJniJNI.NLETrackSlot_setAnchorY(swigCPtr, this, v);
  }

  public float getAnchorY() {
    return NLEEditorJniJNI.NLETrackSlot_getAnchorY(swigCPtr, this);
  }

  public boolean hasAbsSpeed() {
    return NLEEditorJniJNI.NLETrackSlot_hasAbsSpeed(swigCPtr, this);
  }

  public void setAbsSpeed(float v) {
    NLEEditorJniJNI.NLETrackSlot_setAbsSpeed(swigCPtr, this, v);
  }

  public float getAbsSpeed() {
    return NLEEditorJniJNI.NLETrackSlot_getAbsSpeed(swigCPtr, this);
  }

  public boolean hasVideoScale() {
    return NLEEditorJniJNI.NLETrackSlot_hasVideoScale(swigCPtr, this);
  }

  public void setVideoScale(float v) {
    NLEEditorJniJNI.NLETrackSlot_setVideoScale(swigCPtr, this, v);
  }

  public float getVideoScale() {
    return NLEEditorJniJNI.NLETrackSlot_getVideoScale(swigCPtr, this);
  }

  public boolean hasStringId() {
    return NLEEditorJniJNI.NLETrackSlot_hasStringId(swigCPtr, this);
  }

  public void setStringId(String v) {
    NLEEditorJniJNI.NLETrackSlot_setStringId(swigCPtr, this, v);
  }

  public String getStringId() {
    return NLEEditorJniJNI.NLETrackSlot_getStringId(swigCPtr, this);
  }

  public boolean hasSlotChanged() {
    return NLEEditorJniJNI.NLETrackSlot_hasSlotChanged(swigCPtr, this);
  }

  public void setSlotChanged(boolean v) {
    NLEEditorJniJNI.NLETrackSlot_setSlotChanged(swigCPtr, this, v);
  }

  public boolean getSlotChanged() {
    return NLEEditorJniJNI.NLETrackSlot_getSlotChanged(swigCPtr, this);
  }

  public void setEndTransition(NLESegmentTransition v) {
    NLEEditorJniJNI.NLETrackSlot_setEndTransition(swigCPtr, this, NLESegmentTransition.getCPtr(v), v);
  }

  public NLESegmentTransition getEndTransition() {
    long c = NLEEditorJniJNI.NLETrackSlot_getEndTransition(swigCPtr, this);
    return c == 0 ? null : new NLESegmentTransition(c, true);
  }

  public void setAudioFilter(NLEFilter v) {
    NLEEditorJniJNI.NLETrackSlot_setAudioFilter(swigCPtr, this, NLEFilter.getCPtr(v), v);
  }

  public NLEFilter getAudioFilter() {
    long c = NLEEditorJniJNI.NLETrackSlot_getAudioFilter(swigCPtr, this);
    return c == 0 ? null : new NLEFilter(c, true);
  }

  public void setAiMatting(NLEAIMatting v) {
    NLEEditorJniJNI.NLETrackSlot_setAiMatting(swigCPtr, this, NLEAIMatting.getCPtr(v), v);
  }

  public NLEAIMatting getAiMatting() {
    long c = NLEEditorJniJNI.NLETrackSlot_getAiMatting(swigCPtr, this);
    return c == 0 ? null : new NLEAIMatting(c, true);
  }

  public void setAutoFillFrame(NLEAutoFillFrame v) {
    NLEEditorJniJNI.NLETrackSlot_setAutoFillFrame(swigCPtr, this, NLEAutoFillFrame.getCPtr(v), v);
  }

  public NLEAutoFillFrame getAutoFillFrame() {
    long c = NLEEditorJniJNI.NLETrackSlot_getAutoFillFrame(swigCPtr, this);
    return c == 0 ? null : new NLEAutoFillFrame(c, true);
  }

  public void addFilter(NLEFilter v) {
    NLEEditorJniJNI.NLETrackSlot_addFilter(swigCPtr, this, NLEFilter.getCPtr(v), v);
  }

  public boolean removeFilter(NLEFilter v) {
    return NLEEditorJniJNI.NLETrackSlot_removeFilter(swigCPtr, this, NLEFilter.getCPtr(v), v);
  }

  public void clearFilter() {
    NLEEditorJniJNI.NLETrackSlot_clearFilter(swigCPtr, this);
  }

  public VecNLEFilterSPtr getFilters() {
    long c = NLEEditorJniJNI.NLETrackSlot_getFilters(swigCPtr, this);
    return c == 0 ? null : new VecNLEFilterSPtr(c, true);
  }

  public void addChromaChannel(NLEChromaChannel v) {
    NLEEditorJniJNI.NLETrackSlot_addChromaChannel(swigCPtr, this, NLEChromaChannel.getCPtr(v), v);
  }

  public boolean removeChromaChannel(NLEChromaChannel v) {
    return NLEEditorJniJNI.NLETrackSlot_removeChromaChannel(swigCPtr, this, NLEChromaChannel.getCPtr(v), v);
  }

  public void clearChromaChannel() {
    NLEEditorJniJNI.NLETrackSlot_clearChromaChannel(swigCPtr, this);
  }

  public VecNLEChromaChannelSPtr getChromaChannels() {
    long c = NLEEditorJniJNI.NLETrackSlot_getChromaChannels(swigCPtr, this);
    return c == 0 ? null : new VecNLEChromaChannelSPtr(c, true);
  }

  public void addMask(NLEMask v) {
    NLEEditorJniJNI.NLETrackSlot_addMask(swigCPtr, this, NLEMask.getCPtr(v), v);
  }

  public boolean removeMask(NLEMask v) {
    return NLEEditorJniJNI.NLETrackSlot_removeMask(swigCPtr, this, NLEMask.getCPtr(v), v);
  }

  public void clearMask() {
    NLEEditorJniJNI.NLETrackSlot_clearMask(swigCPtr, this);
  }

  public VecNLEMaskSPtr getMasks() {
    long c = NLEEditorJniJNI.NLETrackSlot_getMasks(swigCPtr, this);
    return c == 0 ? null : new VecNLEMaskSPtr(c, true);
  }

  public void addVideoAnim(NLEVideoAnimation v) {
    NLEEditorJniJNI.NLETrackSlot_addVideoAnim(swigCPtr, this, NLEVideoAnimation.getCPtr(v), v);
  }

  public boolean removeVideoAnim(NLEVideoAnimation v) {
    return NLEEditorJniJNI.NLETrackSlot_removeVideoAnim(swigCPtr, this, NLEVideoAnimation.getCPtr(v), v);
  }

  public void clearVideoAnim() {
    NLEEditorJniJNI.NLETrackSlot_clearVideoAnim(swigCPtr, this);
  }

  public VecNLEVideoAnimationSPtr getVideoAnims() {
    long c = NLEEditorJniJNI.NLETrackSlot_getVideoAnims(swigCPtr, this);
    return c == 0 ? null : new VecNLEVideoAnimationSPtr(c, true);
  }

  public void addVideoEffect(NLEVideoEffect v) {
    NLEEditorJniJNI.NLETrackSlot_addVideoEffect(swigCPtr, this, NLEVideoEffect.getCPtr(v), v);
  }

  public boolean removeVideoEffect(NLEVideoEffect v) {
    return NLEEditorJniJNI.NLETrackSlot_removeVideoEffect(swigCPtr, this, NLEVideoEffect.getCPtr(v), v);
  }

  public void clearVideoEffect() {
    NLEEditorJniJNI.NLETrackSlot_clearVideoEffect(swigCPtr, this);
  }

  public VecNLEVideoEffectSPtr getVideoEffects() {
    long c = NLEEditorJniJNI.NLETrackSlot_getVideoEffects(swigCPtr, this);
    return c == 0 ? null : new VecNLEVideoEffectSPtr(c, true);
  }

  public void addKeyframe(NLETrackSlot v) {
    NLEEditorJniJNI.NLETrackSlot_addKeyframe(swigCPtr, this, NLETrackSlot.getCPtr(v), v);
  }

  public boolean removeKeyframe(NLETrackSlot v) {
    return NLEEditorJniJNI.NLETrackSlot_removeKeyframe(swigCPtr, this, NLETrackSlot.getCPtr(v), v);
  }

  public void clearKeyframe() {
    NLEEditorJniJNI.NLETrackSlot_clearKeyframe(swigCPtr, this);
  }

  public VecNLETrackSlotSPtr getKeyframes() {
    long c = NLEEditorJniJNI.NLETrackSlot_getKeyframes(swigCPtr, this);
    return c == 0 ? null : new VecNLETrackSlotSPtr(c, true);
  }

  public NLEFilter getFilterByName(String name) {
    long c = NLEEditorJniJNI.NLETrackSlot_getFilterByName(swigCPtr, this, name);
    return c == 0 ? null : new NLEFilter(c, true);
  }

  public NLETrackSlot getKeyframeByUUID(String uuid) {
    long c = NLEEditorJniJNI.NLETrackSlot_getKeyframeByUUID(swigCPtr, this, uuid);
    return c == 0 ? null : new NLETrackSlot(c, true);
  }
}
