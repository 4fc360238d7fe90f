/*
 * Holds native speed settings: a point vector, an integer mode and a repeat duration stored as
 * long. Each field is read and written by handle through NLEMediaPublicJniJNI. A wrapper made by
 * the public constructor owns the native object and frees it once in delete, and swigSetCMemOwn
 * lets package or subclass code change that ownership.
 */
package com.bytedance.ies.nle.editor_jni;

public class SpeedConfig {
  private transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected SpeedConfig(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SpeedConfig obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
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
        NLEMediaPublicJniJNI.delete_SpeedConfig(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setPoints(VecNLEPointSPtr value) {
    NLEMediaPublicJniJNI.SpeedConfig_points_set(swigCPtr, this, VecNLEPointSPtr.getCPtr(value), value);
  }

  public VecNLEPointSPtr getPoints() {
    long cPtr = NLEMediaPublicJniJNI.SpeedConfig_points_get(swigCPtr, this);
    // Handle 0 gives null; otherwise the vector wrapper does not own the field, so deleting it
    // leaves this config's points in place.
    return (cPtr == 0) ? null : new VecNLEPointSPtr(cPtr, false);
  }

  public void setMode(int value) {
    NLEMediaPublicJniJNI.SpeedConfig_mode_set(swigCPtr, this, value);
  }

  public int getMode() {
    return NLEMediaPublicJniJNI.SpeedConfig_mode_get(swigCPtr, this);
  }

  public void setRepeat_duration(long value) {
    NLEMediaPublicJniJNI.SpeedConfig_repeat_duration_set(swigCPtr, this, value);
  }

  public long getRepeat_duration() {
    return NLEMediaPublicJniJNI.SpeedConfig_repeat_duration_get(swigCPtr, this);
  }

  public SpeedConfig() {
    this(NLEMediaPublicJniJNI.new_SpeedConfig(), true);
  }

}
