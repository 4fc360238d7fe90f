/*
 * Holds a native handle without owning it. The boolean constructor argument is ignored, the
 * no-argument form stores 0, and getCPtr returns 0 for null.
 */
package com.bytedance.ies.nle.editor_jni;

public class SWIGTYPE_p_std__shared_ptrT_nle__resource__NLEResourceSynchronizer_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_std__shared_ptrT_nle__resource__NLEResourceSynchronizer_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__shared_ptrT_nle__resource__NLEResourceSynchronizer_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__shared_ptrT_nle__resource__NLEResourceSynchronizer_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
