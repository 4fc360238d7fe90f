/*
 * Wraps a native audio volume filter so Java code can test, set and read its volume. Each instance
 * holds a native handle for this type, and NLESegmentFilter keeps an upcast handle of its own.
 * delete, whether called directly or from finalize, releases the derived handle first and then the
 * base one.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLESegmentAudioVolumeFilter extends NLESegmentFilter {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  /**
   * The base always receives the upcast handle with ownership set to true; cMemoryOwn only decides
   * whether delete frees the derived handle.
   */
  protected NLESegmentAudioVolumeFilter(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLESegmentAudioVolumeFilter_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NLESegmentAudioVolumeFilter obj) {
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
   * The flag is cleared before the native delete and the pointer is zeroed afterwards, so a repeat
   * call does nothing here; super.delete then releases the base handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        NLEEditorJniJNI.delete_NLESegmentAudioVolumeFilter(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public static NLESegmentAudioVolumeFilter dynamicCast(NLENode node) {
    long cPtr = NLEEditorJniJNI.NLESegmentAudioVolumeFilter_dynamicCast(NLENode.getCPtr(node), node);
    return (cPtr == 0) ? null : new NLESegmentAudioVolumeFilter(cPtr, true);
  }

  public NLENode clone() {
    long cPtr = NLEEditorJniJNI.NLESegmentAudioVolumeFilter_clone(swigCPtr, this);
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  public boolean hasVolume() {
    return NLEEditorJniJNI.NLESegmentAudioVolumeFilter_hasVolume(swigCPtr, this);
  }

  public void setVolume(float volume) {
    NLEEditorJniJNI.NLESegmentAudioVolumeFilter_setVolume(swigCPtr, this, volume);
  }

  public float getVolume() {
    return NLEEditorJniJNI.NLESegmentAudioVolumeFilter_getVolume(swigCPtr, this);
  }

  public NLESegmentAudioVolumeFilter() {
    this(NLEEditorJniJNI.new_NLESegmentAudioVolumeFilter(), true);
  }

}
