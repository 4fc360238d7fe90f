package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public class NLEResourceAV extends NLEResourceNode {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  protected NLEResourceAV(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLEResourceAV_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public NLEResourceAV() {
    this(NLEEditorJniJNI.new_NLEResourceAV(), true);
  }

  public static long getCPtr(NLEResourceAV obj) {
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
        NLEEditorJniJNI.delete_NLEResourceAV(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public static NLEResourceAV dynamicCast(NLENode node) {
    long c = NLEEditorJniJNI.NLEResourceAV_dynamicCast(NLENode.getCPtr(node), node);
    return c == 0 ? null : new NLEResourceAV(c, true);
  }

  public boolean hasHasAudio() {
    return NLEEditorJniJNI.NLEResourceAV_hasHasAudio(swigCPtr, this);
  }

  public void setHasAudio(boolean v) {
    NLEEditorJniJNI.NLEResourceAV_setHasAudio(swigCPtr, this, v);
  }

  public boolean getHasAudio() {
    return NLEEditorJniJNI.NLEResourceAV_getHasAudio(swigCPtr, this);
  }

  public boolean hasVideoWidth() {
    return NLEEditorJniJNI.NLEResourceAV_hasVideoWidth(swigCPtr, this);
  }

  public void setVideoWidth(int v) {
    NLEEditorJniJNI.NLEResourceAV_setVideoWidth(swigCPtr, this, v);
  }

  public int getVideoWidth() {
    return NLEEditorJniJNI.NLEResourceAV_getVideoWidth(swigCPtr, this);
  }

  public boolean hasVideoHeight() {
    return NLEEditorJniJNI.NLEResourceAV_hasVideoHeight(swigCPtr, this);
  }

  public void setVideoHeight(int v) {
    NLEEditorJniJNI.NLEResourceAV_setVideoHeight(swigCPtr, this, v);
  }

  public int getVideoHeight() {
    return NLEEditorJniJNI.NLEResourceAV_getVideoHeight(swigCPtr, this);
  }

  public boolean hasFps() {
    return NLEEditorJniJNI.NLEResourceAV_hasFps(swigCPtr, this);
  }

  public void setFps(int v) {
    NLEEditorJniJNI.NLEResourceAV_setFps(swigCPtr, this, v);
  }

  public int getFps() {
    return NLEEditorJniJNI.NLEResourceAV_getFps(swigCPtr, this);
  }

  public boolean hasRotation() {
    return NLEEditorJniJNI.NLEResourceAV_hasRotation(swigCPtr, this);
  }

  public void setRotation(int v) {
    NLEEditorJniJNI.NLEResourceAV_setRotation(swigCPtr, this, v);
  }

  public int getRotation() {
    return NLEEditorJniJNI.NLEResourceAV_getRotation(swigCPtr, this);
  }
}
