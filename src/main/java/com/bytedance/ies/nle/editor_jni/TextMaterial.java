/*
 * Holds one text material in native memory and exposes its start time, duration, mutability,
 * rotation, material id, slot id and text as getter and setter pairs. Each of these forwards the
 * stored pointer to a TalneNorJNI call. The public constructor creates and owns a fresh native
 * object, while the protected one wraps an existing pointer with the ownership the caller gives.
 */
package com.bytedance.ies.nle.editor_jni;

public class TextMaterial {
  /**
   * Native address. delete sets it to zero, and getCPtr reports zero for a null wrapper.
   */
  private transient long swigCPtr;
  /**
   * True only while this wrapper is responsible for releasing the native object.
   */
  protected transient boolean swigCMemOwn;

  protected TextMaterial(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TextMaterial obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public void delete() {
    // The lock and the reset of the flag before the native delete make a repeated call, such as
    // the one from finalize, leave the object alone. A wrapper that does not own the object just
    // forgets its pointer.
    synchronized (this) {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          TalneNorJNI.delete_TextMaterial(swigCPtr);
        }
        swigCPtr = 0;
      }
    }
  }

  public TextMaterial() {
    this(TalneNorJNI.new_TextMaterial(), true);
  }

  public long getTargetStartTime() {
    return TalneNorJNI.TextMaterial_getTargetStartTime(swigCPtr, this);
  }

  public long getDuration() {
    return TalneNorJNI.TextMaterial_getDuration(swigCPtr, this);
  }

  public boolean getIsMutable() {
    return TalneNorJNI.TextMaterial_getIsMutable(swigCPtr, this);
  }

  public float getRotation() {
    return TalneNorJNI.TextMaterial_getRotation(swigCPtr, this);
  }

  public String getMaterialId() {
    return TalneNorJNI.TextMaterial_getMaterialId(swigCPtr, this);
  }

  public String getNLESlotId() {
    return TalneNorJNI.TextMaterial_getNLESlotId(swigCPtr, this);
  }

  public String getText() {
    return TalneNorJNI.TextMaterial_getText(swigCPtr, this);
  }

  public void setTargetStartTime(long targetStartTime_) {
    TalneNorJNI.TextMaterial_setTargetStartTime(swigCPtr, this, targetStartTime_);
  }

  public void setDuration(long duration_) {
    TalneNorJNI.TextMaterial_setDuration(swigCPtr, this, duration_);
  }

  public void setIsMutable(boolean isMutable_) {
    TalneNorJNI.TextMaterial_setIsMutable(swigCPtr, this, isMutable_);
  }

  public void setRotation(float rotation_) {
    TalneNorJNI.TextMaterial_setRotation(swigCPtr, this, rotation_);
  }

  public void setMaterialId(String materialId_) {
    TalneNorJNI.TextMaterial_setMaterialId(swigCPtr, this, materialId_);
  }

  public void setNLESlotId(String nleSlotId_) {
    TalneNorJNI.TextMaterial_setNLESlotId(swigCPtr, this, nleSlotId_);
  }

  public void setText(String text_) {
    TalneNorJNI.TextMaterial_setText(swigCPtr, this, text_);
  }

}
