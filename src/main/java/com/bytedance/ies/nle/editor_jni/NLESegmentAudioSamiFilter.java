/*
 * Wraps a native filter under NLESegmentFilter that stores a sami type as an int and a sami param
 * as a String, each with has/set/get calls forwarded over JNI. Two type values come from static
 * getters that read native constants on every call. Construction takes ownership, and a
 * synchronized delete frees this level's handle once, then calls the base delete.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLESegmentAudioSamiFilter extends NLESegmentFilter {
  private transient boolean swigCMemOwnDerived;
  private transient long swigCPtr;

  protected NLESegmentAudioSamiFilter(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLESegmentAudioSamiFilter_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NLESegmentAudioSamiFilter obj) {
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

  /**
   * Zeroing swigCPtr makes a repeated call skip the native free, while super.delete still runs
   * each time.
   */
  public void delete() {
    synchronized (this) {
      if (swigCPtr != 0) {
        if (swigCMemOwnDerived) {
          swigCMemOwnDerived = false;
          NLEEditorJniJNI.delete_NLESegmentAudioSamiFilter(swigCPtr);
        }
        swigCPtr = 0;
      }
      super.delete();
    }
  }

  public static NLESegmentAudioSamiFilter dynamicCast(NLENode object) {
    long cPtr = NLEEditorJniJNI.NLESegmentAudioSamiFilter_dynamicCast(NLENode.getCPtr(object), object);
    return (cPtr == 0) ? null : new NLESegmentAudioSamiFilter(cPtr, true);
  }

  /**
   * Comes back as a plain NLENode; use dynamicCast to get the filter type back.
   */
  public NLENode clone() {
    long cPtr = NLEEditorJniJNI.NLESegmentAudioSamiFilter_clone(swigCPtr, this);
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  /**
   * These constants are fetched from native code each time, and nothing in Java caches them.
   */
  public static int getTYPE_TCNDE_NOISE() {
    return NLEEditorJniJNI.NLESegmentAudioSamiFilter_TYPE_TCNDE_NOISE_get();
  }

  public static int getTYPE_FTGRUE_NOISE() {
    return NLEEditorJniJNI.NLESegmentAudioSamiFilter_TYPE_FTGRUE_NOISE_get();
  }

  public boolean hasSamiType() {
    return NLEEditorJniJNI.NLESegmentAudioSamiFilter_hasSamiType(swigCPtr, this);
  }

  /**
   * Accepts any int; the Java side does not restrict it to the TYPE constants above.
   */
  public void setSamiType(int sami_type) {
    NLEEditorJniJNI.NLESegmentAudioSamiFilter_setSamiType(swigCPtr, this, sami_type);
  }

  public int getSamiType() {
    return NLEEditorJniJNI.NLESegmentAudioSamiFilter_getSamiType(swigCPtr, this);
  }

  public boolean hasSamiParam() {
    return NLEEditorJniJNI.NLESegmentAudioSamiFilter_hasSamiParam(swigCPtr, this);
  }

  /**
   * The string is handed straight to native code, and its format is not checked here.
   */
  public void setSamiParam(String sami_param) {
    NLEEditorJniJNI.NLESegmentAudioSamiFilter_setSamiParam(swigCPtr, this, sami_param);
  }

  public String getSamiParam() {
    return NLEEditorJniJNI.NLESegmentAudioSamiFilter_getSamiParam(swigCPtr, this);
  }

  public NLESegmentAudioSamiFilter() {
    this(NLEEditorJniJNI.new_NLESegmentAudioSamiFilter(), true);
  }

}
