/*
 * Wraps a native loudness balance filter under NLESegmentFilter. It holds average, peak and target
 * loudness as doubles, each with has/set/get calls forwarded over JNI. No value is cached in Java,
 * so every read goes to the native object through swigCPtr. Construction gives the base an upcast
 * handle with ownership, and delete frees this level's handle when owned, zeroes it, then always
 * runs the base delete.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLESegmentAudioLoudnessBalanceFilter extends NLESegmentFilter {
  /**
   * Cleared before the native free, so a repeated delete or a later finalize cannot free the same
   * handle twice.
   */
  private transient boolean swigCMemOwnDerived;
  private transient long swigCPtr;

  protected NLESegmentAudioLoudnessBalanceFilter(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLESegmentAudioLoudnessBalanceFilter_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Null maps to 0, so a missing wrapper becomes a zero handle on the native side.
   */
  protected static long getCPtr(NLESegmentAudioLoudnessBalanceFilter obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void swigSetCMemOwn(boolean own) {
    swigCMemOwnDerived = own;
    super.swigSetCMemOwn(own);
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public void delete() {
    synchronized (this) {
      if (swigCPtr != 0) {
        if (swigCMemOwnDerived) {
          swigCMemOwnDerived = false;
          NLEEditorJniJNI.delete_NLESegmentAudioLoudnessBalanceFilter(swigCPtr);
        }
        swigCPtr = 0;
      }
      super.delete();
    }
  }

  /**
   * Returns null when the native cast yields a zero handle, and otherwise a new owning wrapper.
   */
  public static NLESegmentAudioLoudnessBalanceFilter dynamicCast(NLENode object) {
    long cPtr = NLEEditorJniJNI.NLESegmentAudioLoudnessBalanceFilter_dynamicCast(NLENode.getCPtr(object), object);
    return (cPtr == 0) ? null : new NLESegmentAudioLoudnessBalanceFilter(cPtr, true);
  }

  /**
   * The copy is typed as a plain NLENode and needs dynamicCast to regain the filter methods.
   */
  public NLENode clone() {
    long cPtr = NLEEditorJniJNI.NLESegmentAudioLoudnessBalanceFilter_clone(swigCPtr, this);
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  public boolean hasAvgLoudness() {
    return NLEEditorJniJNI.NLESegmentAudioLoudnessBalanceFilter_hasAvgLoudness(swigCPtr, this);
  }

  /**
   * Values go to native code as given; nothing here checks that peak, average and target fall in
   * any order or range.
   */
  public void setAvgLoudness(double avg_loudness) {
    NLEEditorJniJNI.NLESegmentAudioLoudnessBalanceFilter_setAvgLoudness(swigCPtr, this, avg_loudness);
  }

  public double getAvgLoudness() {
    return NLEEditorJniJNI.NLESegmentAudioLoudnessBalanceFilter_getAvgLoudness(swigCPtr, this);
  }

  public boolean hasPeakLoudness() {
    return NLEEditorJniJNI.NLESegmentAudioLoudnessBalanceFilter_hasPeakLoudness(swigCPtr, this);
  }

  public void setPeakLoudness(double peak_loudness) {
    NLEEditorJniJNI.NLESegmentAudioLoudnessBalanceFilter_setPeakLoudness(swigCPtr, this, peak_loudness);
  }

  public double getPeakLoudness() {
    return NLEEditorJniJNI.NLESegmentAudioLoudnessBalanceFilter_getPeakLoudness(swigCPtr, this);
  }

  public boolean hasTargetLoudness() {
    return NLEEditorJniJNI.NLESegmentAudioLoudnessBalanceFilter_hasTargetLoudness(swigCPtr, this);
  }

  public void setTargetLoudness(double target_loudness) {
    NLEEditorJniJNI.NLESegmentAudioLoudnessBalanceFilter_setTargetLoudness(swigCPtr, this, target_loudness);
  }

  public double getTargetLoudness() {
    return NLEEditorJniJNI.NLESegmentAudioLoudnessBalanceFilter_getTargetLoudness(swigCPtr, this);
  }

  /**
   * Allocates a new native filter owned by this wrapper.
   */
  public NLESegmentAudioLoudnessBalanceFilter() {
    this(NLEEditorJniJNI.new_NLESegmentAudioLoudnessBalanceFilter(), true);
  }

}
