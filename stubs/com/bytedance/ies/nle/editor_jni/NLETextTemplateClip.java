package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public class NLETextTemplateClip extends NLENode {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  protected NLETextTemplateClip(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLETextTemplateClip_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public NLETextTemplateClip() {
    this(NLEEditorJniJNI.new_NLETextTemplateClip(), true);
  }

  public static long getCPtr(NLETextTemplateClip obj) {
    return obj == null ? 0 : obj.swigCPtr;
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
        NLEEditorJniJNI.delete_NLETextTemplateClip(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public static NLETextTemplateClip dynamicCast(NLENode node) {
    long c = NLEEditorJniJNI.NLETextTemplateClip_dynamicCast(NLENode.getCPtr(node), node);
    return c == 0 ? null : new NLETextTemplateClip(c, true);
  }

  public boolean hasContent() {
    return NLEEditorJniJNI.NLETextTemplateClip_hasContent(swigCPtr, this);
  }

  public void setContent(String v) {
    NLEEditorJniJNI.NLETextTemplateClip_setContent(swigCPtr, this, v);
  }

  public String getContent() {
    return NLEEditorJniJNI.NLETextTemplateClip_getContent(swigCPtr, this);
  }

  public boolean hasIndex() {
    return NLEEditorJniJNI.NLETextTemplateClip_hasIndex(swigCPtr, this);
  }

  public void setIndex(int v) {
    NLEEditorJniJNI.NLETextTemplateClip_setIndex(swigCPtr, this, v);
  }

  public int getIndex() {
    return NLEEditorJniJNI.NLETextTemplateClip_getIndex(swigCPtr, this);
  }
}
