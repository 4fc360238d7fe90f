package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public class NLEInfoStickerBufferCallbackWrapper {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected NLEInfoStickerBufferCallbackWrapper(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public NLEInfoStickerBufferCallbackWrapper() {
    this(NLEEditorJniJNI.new_NLEInfoStickerBufferCallbackWrapper(), true);
  }

  public static long getCPtr(NLEInfoStickerBufferCallbackWrapper obj) {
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
        NLEEditorJniJNI.delete_NLEInfoStickerBufferCallbackWrapper(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof NLEInfoStickerBufferCallbackWrapper && NLEEditorJniJNI.NLEInfoStickerBufferCallbackWrapper_same(swigCPtr, ((NLEInfoStickerBufferCallbackWrapper) o).swigCPtr);
  }

  @Override
  public int hashCode() {
    return NLEEditorJniJNI.NLEInfoStickerBufferCallbackWrapper_hash(swigCPtr);
  }

public Object onGetBuffer(String nleSlotUUID) {
  return null;
}
}
