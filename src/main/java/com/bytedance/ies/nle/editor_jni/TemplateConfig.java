/*
 * Wraps a native template config that is also an NLENode, keeping two handles: its own in swigCPtr
 * and an upcast one given to the NLENode base. Ownership of each handle is tracked separately.
 * delete frees the derived object when it is owned and then always calls the base delete.
 * dynamicCast and clone turn native handles into new owning wrappers, with 0 mapped to null.
 */
package com.bytedance.ies.nle.editor_jni;

public class TemplateConfig extends NLENode {
  private transient boolean swigCMemOwnDerived;
  private transient long swigCPtr;

  protected TemplateConfig(long cPtr, boolean cMemoryOwn) {
    // The base is always built with ownership true on the upcast handle, while the derived flag
    // follows cMemoryOwn; swigSetCMemOwn later sets both to the same value.
    super(NLETemplateJNI.TemplateConfig_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TemplateConfig obj) {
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

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        NLETemplateJNI.delete_TemplateConfig(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Called whether or not the derived handle was still set, so the base wrapper's own release
    // check runs on every delete.
    super.delete();
  }

  public static TemplateConfig dynamicCast(NLENode node) {
    // A handle of 0 from the native cast becomes null, so callers test the result for null rather
    // than catching an exception.
    long cPtr = NLETemplateJNI.TemplateConfig_dynamicCast(NLENode.getCPtr(node), node);
    return (cPtr == 0) ? null : new TemplateConfig(cPtr, true);
  }

  public NLENode clone() {
    // The copy comes back as a plain owning NLENode rather than a TemplateConfig; dynamicCast can
    // turn it into one.
    long cPtr = NLETemplateJNI.TemplateConfig_clone(swigCPtr, this);
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  public boolean hasCanvasRatio() {
    return NLETemplateJNI.TemplateConfig_hasCanvasRatio(swigCPtr, this);
  }

  public void setCanvasRatio(String ratio) {
    NLETemplateJNI.TemplateConfig_setCanvasRatio(swigCPtr, this, ratio);
  }

  public String getCanvasRatio() {
    return NLETemplateJNI.TemplateConfig_getCanvasRatio(swigCPtr, this);
  }

  public TemplateConfig() {
    this(NLETemplateJNI.new_TemplateConfig(), true);
  }

}
