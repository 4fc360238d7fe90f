/*
 * Holds a native video compile encode settings object and exposes its fields through JNI getters
 * and setters: three boolean flags plus nested hardware and software encoder settings. Each
 * accessor forwards the stored pointer together with this wrapper. delete, which finalize also
 * runs, frees the native object at most once, and only when this wrapper owns it.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEVideoCompileEncodeSettings {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  protected NLEVideoCompileEncodeSettings(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null wrapper, so the setters can pass a missing value as a zero pointer.
   */
  protected static long getCPtr(NLEVideoCompileEncodeSettings obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void swigSetCMemOwn(boolean own) {
    swigCMemOwn = own;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  @SuppressWarnings("deprecation")
  public void delete() {
    // The lock makes delete and finalize agree: the first call zeroes the pointer, so a second
    // call skips the native delete.
    synchronized (this) {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          NLEMediaJniJNI.delete_NLEVideoCompileEncodeSettings(swigCPtr);
        }
        swigCPtr = 0;
      }
    }
  }

  /**
   * Wrappers made here own their native object, unlike the wrappers returned by the
   * nested-settings getters.
   */
  public NLEVideoCompileEncodeSettings() {
    this(NLEMediaJniJNI.new_NLEVideoCompileEncodeSettings(), true);
  }

  public void setUseHWEncoder(boolean value) {
    NLEMediaJniJNI.NLEVideoCompileEncodeSettings_useHWEncoder_set(swigCPtr, this, value);
  }

  public boolean getUseHWEncoder() {
    return NLEMediaJniJNI.NLEVideoCompileEncodeSettings_useHWEncoder_get(swigCPtr, this);
  }

  public void setEnableHwBufferEncode(boolean value) {
    NLEMediaJniJNI.NLEVideoCompileEncodeSettings_enableHwBufferEncode_set(swigCPtr, this, value);
  }

  public boolean getEnableHwBufferEncode() {
    return NLEMediaJniJNI.NLEVideoCompileEncodeSettings_enableHwBufferEncode_get(swigCPtr, this);
  }

  public void setIsSupportHWEncoder(boolean value) {
    NLEMediaJniJNI.NLEVideoCompileEncodeSettings_isSupportHWEncoder_set(swigCPtr, this, value);
  }

  public boolean getIsSupportHWEncoder() {
    return NLEMediaJniJNI.NLEVideoCompileEncodeSettings_isSupportHWEncoder_get(swigCPtr, this);
  }

  /**
   * The value's pointer comes from getCPtr, so a null value is sent as 0, and the wrapper object
   * is passed along with it.
   */
  public void setMHWEncodeSetting(NLEVideoHWEncodeSettings value) {
    NLEMediaJniJNI.NLEVideoCompileEncodeSettings_mHWEncodeSetting_set(
        swigCPtr, this, NLEVideoHWEncodeSettings.getCPtr(value), value);
  }

  public NLEVideoHWEncodeSettings getMHWEncodeSetting() {
    // Each call builds a new wrapper that does not own the native object, or returns null when the
    // native side gives no pointer.
    long cPtr = NLEMediaJniJNI.NLEVideoCompileEncodeSettings_mHWEncodeSetting_get(swigCPtr, this);
    return (cPtr == 0) ? null : new NLEVideoHWEncodeSettings(cPtr, false);
  }

  public void setMSWEncodeSetting(NLEVideoSWEncodeSettings value) {
    NLEMediaJniJNI.NLEVideoCompileEncodeSettings_mSWEncodeSetting_set(
        swigCPtr, this, NLEVideoSWEncodeSettings.getCPtr(value), value);
  }

  public NLEVideoSWEncodeSettings getMSWEncodeSetting() {
    long cPtr = NLEMediaJniJNI.NLEVideoCompileEncodeSettings_mSWEncodeSetting_get(swigCPtr, this);
    // The wrapper is built with ownership false, so deleting the returned wrapper frees no native
    // memory.
    return (cPtr == 0) ? null : new NLEVideoSWEncodeSettings(cPtr, false);
  }
}
