package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public class NLELoggerListener {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected NLELoggerListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public NLELoggerListener() {
    this(NLEEditorJniJNI.new_NLELoggerListener(), true);
  }

  public static long getCPtr(NLELoggerListener obj) {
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
        NLEEditorJniJNI.delete_NLELoggerListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof NLELoggerListener && NLEEditorJniJNI.NLELoggerListener_same(swigCPtr, ((NLELoggerListener) o).swigCPtr);
  }

  @Override
  public int hashCode() {
    return NLEEditorJniJNI.NLELoggerListener_hash(swigCPtr);
  }

public void onLog(LogLevel level, String message) {
}
}
