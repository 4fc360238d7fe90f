/*
 * Opaque holder for a native handle: it only stores the value and gives it back through getCPtr,
 * with no accessors and no freeing.
 */
package com.bytedance.ies.nle.editor_jni;

public class SWIGTYPE_p_TalneNor__TemplateModel {
  private transient long swigCPtr;

  protected SWIGTYPE_p_TalneNor__TemplateModel(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_TalneNor__TemplateModel() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_TalneNor__TemplateModel obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
