/*
 * Wraps a native set of three boolean switches, each read and written through NLEMediaJniJNI by
 * address. The public constructor allocates and owns a fresh record, while a wrapper built with
 * cMemoryOwn false leaves freeing to its owner.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEMediaABConfig {
  private transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected NLEMediaABConfig(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NLEMediaABConfig obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void swigSetCMemOwn(boolean own) {
    swigCMemOwn = own;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NLEMediaJniJNI.delete_NLEMediaABConfig(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setEnableRebuildModelWhenMainTrackChange(boolean value) {
    // Each setter writes straight to the native record, so any other wrapper over the same address
    // sees the change.
    NLEMediaJniJNI.NLEMediaABConfig_enableRebuildModelWhenMainTrackChange_set(swigCPtr, this, value);
  }

  public boolean getEnableRebuildModelWhenMainTrackChange() {
    return NLEMediaJniJNI.NLEMediaABConfig_enableRebuildModelWhenMainTrackChange_get(swigCPtr, this);
  }

  public void setForCanvasMode(boolean value) {
    NLEMediaJniJNI.NLEMediaABConfig_forCanvasMode_set(swigCPtr, this, value);
  }

  public boolean getForCanvasMode() {
    return NLEMediaJniJNI.NLEMediaABConfig_forCanvasMode_get(swigCPtr, this);
  }

  public void setEnableSyncModelInAudio(boolean value) {
    NLEMediaJniJNI.NLEMediaABConfig_enableSyncModelInAudio_set(swigCPtr, this, value);
  }

  public boolean getEnableSyncModelInAudio() {
    return NLEMediaJniJNI.NLEMediaABConfig_enableSyncModelInAudio_get(swigCPtr, this);
  }

  public NLEMediaABConfig() {
    this(NLEMediaJniJNI.new_NLEMediaABConfig(), true);
  }

}
