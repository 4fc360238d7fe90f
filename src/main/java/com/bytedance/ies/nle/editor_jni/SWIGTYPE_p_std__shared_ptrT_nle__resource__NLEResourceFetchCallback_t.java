/*
 * Holds a native handle without owning it. It keeps the value given at construction and returns it
 * through getCPtr, which maps null to 0; it never frees the handle.
 */
package com.bytedance.ies.nle.editor_jni;

public class SWIGTYPE_p_std__shared_ptrT_nle__resource__NLEResourceFetchCallback_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_std__shared_ptrT_nle__resource__NLEResourceFetchCallback_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__shared_ptrT_nle__resource__NLEResourceFetchCallback_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__shared_ptrT_nle__resource__NLEResourceFetchCallback_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
