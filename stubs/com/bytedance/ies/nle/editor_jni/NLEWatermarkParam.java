package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public class NLEWatermarkParam {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected NLEWatermarkParam(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public NLEWatermarkParam() {
    this(NLEEditorJniJNI.new_NLEWatermarkParam(), true);
  }

  public static long getCPtr(NLEWatermarkParam obj) {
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
        NLEEditorJniJNI.delete_NLEWatermarkParam(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof NLEWatermarkParam && NLEEditorJniJNI.NLEWatermarkParam_same(swigCPtr, ((NLEWatermarkParam) o).swigCPtr);
  }

  @Override
  public int hashCode() {
    return NLEEditorJniJNI.NLEWatermarkParam_hash(swigCPtr);
  }
}
