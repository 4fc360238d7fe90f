/*
 * Wraps a native record of float size, offset and rotation values, an int Z value and a long start
 * time, each read and written through NLEEditorJniJNI by address. toString() also comes from the
 * native side. Release follows the swigCMemOwn and delete() scheme, so a matrix built with
 * cMemoryOwn false is left for its owner to free.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEMatrix {
  private transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected NLEMatrix(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NLEMatrix obj) {
    // Returns 0 for null, letting callers pass an absent matrix to native code as a zero address.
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
    // synchronized so an explicit delete() and the finalizer cannot both pass this check and free
    // the record twice.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NLEEditorJniJNI.delete_NLEMatrix(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setRelativeWidth(float value) {
    NLEEditorJniJNI.NLEMatrix_relativeWidth_set(swigCPtr, this, value);
  }

  public float getRelativeWidth() {
    return NLEEditorJniJNI.NLEMatrix_relativeWidth_get(swigCPtr, this);
  }

  public void setRelativeHeight(float value) {
    NLEEditorJniJNI.NLEMatrix_relativeHeight_set(swigCPtr, this, value);
  }

  public float getRelativeHeight() {
    return NLEEditorJniJNI.NLEMatrix_relativeHeight_get(swigCPtr, this);
  }

  public void setTransformX(float value) {
    NLEEditorJniJNI.NLEMatrix_transformX_set(swigCPtr, this, value);
  }

  public float getTransformX() {
    return NLEEditorJniJNI.NLEMatrix_transformX_get(swigCPtr, this);
  }

  public void setTransformY(float value) {
    NLEEditorJniJNI.NLEMatrix_transformY_set(swigCPtr, this, value);
  }

  public float getTransformY() {
    return NLEEditorJniJNI.NLEMatrix_transformY_get(swigCPtr, this);
  }

  public void setTransformZ(int value) {
    // Z is the only int among the placement values; the others are float, and the start time is
    // long.
    NLEEditorJniJNI.NLEMatrix_transformZ_set(swigCPtr, this, value);
  }

  public int getTransformZ() {
    return NLEEditorJniJNI.NLEMatrix_transformZ_get(swigCPtr, this);
  }

  public void setRotation(float value) {
    NLEEditorJniJNI.NLEMatrix_rotation_set(swigCPtr, this, value);
  }

  public float getRotation() {
    return NLEEditorJniJNI.NLEMatrix_rotation_get(swigCPtr, this);
  }

  public void setStartTime(long value) {
    NLEEditorJniJNI.NLEMatrix_startTime_set(swigCPtr, this, value);
  }

  public long getStartTime() {
    return NLEEditorJniJNI.NLEMatrix_startTime_get(swigCPtr, this);
  }

  public String toString() {
    // The string is built by the native call, not assembled in Java.
    return NLEEditorJniJNI.NLEMatrix_toString(swigCPtr, this);
  }

  public NLEMatrix() {
    this(NLEEditorJniJNI.new_NLEMatrix(), true);
  }

}
