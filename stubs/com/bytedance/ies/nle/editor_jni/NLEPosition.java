package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public class NLEPosition {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected NLEPosition(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public NLEPosition() {
    this(NLEEditorJniJNI.new_NLEPosition(), true);
  }

  public static long getCPtr(NLEPosition obj) {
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
        NLEEditorJniJNI.delete_NLEPosition(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof NLEPosition && NLEEditorJniJNI.NLEPosition_same(swigCPtr, ((NLEPosition) o).swigCPtr);
  }

  @Override
  public int hashCode() {
    return NLEEditorJniJNI.NLEPosition_hash(swigCPtr);
  }

  public boolean hasX() {
    return NLEEditorJniJNI.NLEPosition_hasX(swigCPtr, this);
  }

  public void setX(float v) {
    NLEEditorJniJNI.NLEPosition_setX(swigCPtr, this, v);
  }

  public float getX() {
    return NLEEditorJniJNI.NLEPosition_getX(swigCPtr, this);
  }

  public boolean hasY() {
    return NLEEditorJniJNI.NLEPosition_hasY(swigCPtr, this);
  }

  public void setY(float v) {
    NLEEditorJniJNI.NLEPosition_setY(swigCPtr, this, v);
  }

  public float getY() {
    return NLEEditorJniJNI.NLEPosition_getY(swigCPtr, this);
  }
}
