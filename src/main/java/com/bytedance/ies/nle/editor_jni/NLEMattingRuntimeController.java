/*
 * Holds a native controller that attaches or detaches a matting listener; with no public
 * constructor, instances come only from an existing address through the protected constructor.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEMattingRuntimeController {
  private transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected NLEMattingRuntimeController(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NLEMattingRuntimeController obj) {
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
        NLEMediaPublicJniJNI.delete_NLEMattingRuntimeController(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setMattingListener(INLEMattingListener listener) {
    // The listener travels as its native address plus the Java object; a null listener is sent as
    // address 0.
    NLEMediaPublicJniJNI.NLEMattingRuntimeController_setMattingListener(swigCPtr, this, INLEMattingListener.getCPtr(listener), listener);
  }

  public void removeMattingListener() {
    // Detaching takes no listener argument, so no reference to the earlier listener is needed.
    NLEMediaPublicJniJNI.NLEMattingRuntimeController_removeMattingListener(swigCPtr, this);
  }

}
