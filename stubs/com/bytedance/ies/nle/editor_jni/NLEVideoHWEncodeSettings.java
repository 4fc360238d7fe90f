package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public class NLEVideoHWEncodeSettings {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected NLEVideoHWEncodeSettings(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public NLEVideoHWEncodeSettings() {
    this(NLEEditorJniJNI.new_NLEVideoHWEncodeSettings(), true);
  }

  public static long getCPtr(NLEVideoHWEncodeSettings obj) {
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
        NLEEditorJniJNI.delete_NLEVideoHWEncodeSettings(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof NLEVideoHWEncodeSettings && NLEEditorJniJNI.NLEVideoHWEncodeSettings_same(swigCPtr, ((NLEVideoHWEncodeSettings) o).swigCPtr);
  }

  @Override
  public int hashCode() {
    return NLEEditorJniJNI.NLEVideoHWEncodeSettings_hash(swigCPtr);
  }
}
