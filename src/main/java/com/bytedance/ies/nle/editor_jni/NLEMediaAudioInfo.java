/*
 * Wraps a native record of four audio properties, duration, channel size, sample format and sample
 * rate, all carried as Java long. Getters and setters forward to NLEMediaJniJNI with the record's
 * address and this, so values live only on the native side and nothing is cached in Java.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEMediaAudioInfo {
  private transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected NLEMediaAudioInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NLEMediaAudioInfo obj) {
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
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NLEMediaJniJNI.delete_NLEMediaAudioInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Values pass through unchanged; Java makes no unit or range check, so any long, negative ones
   * included, reaches the native setter.
   */
  public void setDuration(long value) {
    NLEMediaJniJNI.NLEMediaAudioInfo_duration_set(swigCPtr, this, value);
  }

  public long getDuration() {
    return NLEMediaJniJNI.NLEMediaAudioInfo_duration_get(swigCPtr, this);
  }

  public void setChannelSize(long value) {
    NLEMediaJniJNI.NLEMediaAudioInfo_channelSize_set(swigCPtr, this, value);
  }

  public long getChannelSize() {
    return NLEMediaJniJNI.NLEMediaAudioInfo_channelSize_get(swigCPtr, this);
  }

  public void setSampleFormat(long value) {
    // Held as a bare number rather than an enum, so Java code cannot check that it names a valid
    // format.
    NLEMediaJniJNI.NLEMediaAudioInfo_sampleFormat_set(swigCPtr, this, value);
  }

  public long getSampleFormat() {
    return NLEMediaJniJNI.NLEMediaAudioInfo_sampleFormat_get(swigCPtr, this);
  }

  public void setSampleRate(long value) {
    NLEMediaJniJNI.NLEMediaAudioInfo_sampleRate_set(swigCPtr, this, value);
  }

  public long getSampleRate() {
    return NLEMediaJniJNI.NLEMediaAudioInfo_sampleRate_get(swigCPtr, this);
  }

  public NLEMediaAudioInfo() {
    // Allocates a new native record and owns it, so delete() or finalize() will free it.
    this(NLEMediaJniJNI.new_NLEMediaAudioInfo(), true);
  }

}
