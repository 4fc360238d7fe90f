package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public class NLEVideoSWEncodeSettings {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected NLEVideoSWEncodeSettings(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public NLEVideoSWEncodeSettings() {
    this(NLEEditorJniJNI.new_NLEVideoSWEncodeSettings(), true);
  }

  public static long getCPtr(NLEVideoSWEncodeSettings obj) {
    return obj == null ? 0 : obj.swigCPtr;
  }

  protected void swigSetCMemOwn(boolean own) {
    swigCMemOwn = own;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NLEEditorJniJNI.delete_NLEVideoSWEncodeSettings(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof NLEVideoSWEncodeSettings && NLEEditorJniJNI.NLEVideoSWEncodeSettings_same(swigCPtr, ((NLEVideoSWEncodeSettings) o).swigCPtr);
  }

  @Override
  public int hashCode() {
    return NLEEditorJniJNI.NLEVideoSWEncodeSettings_hash(swigCPtr);
  }
}
