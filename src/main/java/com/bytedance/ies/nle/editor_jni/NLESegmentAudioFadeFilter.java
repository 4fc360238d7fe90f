/*
 * Wraps a native fade filter under NLESegmentFilter, exposing fade-in and fade-out lengths as
 * has/set/get calls forwarded over JNI with the native handle. Construction passes an upcast
 * handle to the base. delete frees this level's handle if it is owned, then always calls the base
 * delete.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLESegmentAudioFadeFilter extends NLESegmentFilter {
  private transient boolean swigCMemOwnDerived;
  private transient long swigCPtr;

  /**
   * The base always gets ownership true for the upcast handle; only swigCMemOwnDerived follows
   * cMemoryOwn.
   */
  protected NLESegmentAudioFadeFilter(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLESegmentAudioFadeFilter_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NLESegmentAudioFadeFilter obj) {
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
   * Idempotent for this level because the handle is zeroed after the first call, so a later
   * finalize skips the native free but still reaches super.delete.
   */
  public void delete() {
    synchronized (this) {
      if (swigCPtr != 0) {
        if (swigCMemOwnDerived) {
          swigCMemOwnDerived = false;
          NLEEditorJniJNI.delete_NLESegmentAudioFadeFilter(swigCPtr);
        }
        swigCPtr = 0;
      }
      super.delete();
    }
  }

  public static NLESegmentAudioFadeFilter dynamicCast(NLENode object) {
    long cPtr = NLEEditorJniJNI.NLESegmentAudioFadeFilter_dynamicCast(NLENode.getCPtr(object), object);
    return (cPtr == 0) ? null : new NLESegmentAudioFadeFilter(cPtr, true);
  }

  /**
   * Returns an NLENode rather than this type, so use dynamicCast to get the fade filter view back;
   * a zero copy gives null.
   */
  public NLENode clone() {
    long cPtr = NLEEditorJniJNI.NLESegmentAudioFadeFilter_clone(swigCPtr, this);
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  public boolean hasFadeInLength() {
    return NLEEditorJniJNI.NLESegmentAudioFadeFilter_hasFadeInLength(swigCPtr, this);
  }

  /**
   * The length is passed through unchanged, with no range check in Java.
   */
  public void setFadeInLength(long length) {
    NLEEditorJniJNI.NLESegmentAudioFadeFilter_setFadeInLength(swigCPtr, this, length);
  }

  public long getFadeInLength() {
    return NLEEditorJniJNI.NLESegmentAudioFadeFilter_getFadeInLength(swigCPtr, this);
  }

  public boolean hasFadeOutLength() {
    return NLEEditorJniJNI.NLESegmentAudioFadeFilter_hasFadeOutLength(swigCPtr, this);
  }

  public void setFadeOutLength(long length) {
    NLEEditorJniJNI.NLESegmentAudioFadeFilter_setFadeOutLength(swigCPtr, this, length);
  }

  public long getFadeOutLength() {
    return NLEEditorJniJNI.NLESegmentAudioFadeFilter_getFadeOutLength(swigCPtr, this);
  }

  public NLESegmentAudioFadeFilter() {
    this(NLEEditorJniJNI.new_NLESegmentAudioFadeFilter(), true);
  }

}
