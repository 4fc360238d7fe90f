/*
 * Exposes a native auto-fill frame segment to Java: an algorithm type, a scale and resource nodes,
 * each read and written through native calls on the held handle. The optional fields come in
 * has/set/get groups, and has reports whether a value is present. Release follows the
 * derived-then-base order in delete.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLESegmentAutoFillFrame extends NLESegment {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  protected NLESegmentAutoFillFrame(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLESegmentAutoFillFrame_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NLESegmentAutoFillFrame obj) {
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
        NLEEditorJniJNI.delete_NLESegmentAutoFillFrame(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * The native cast yields 0 when the node is not of this type, and the method then returns null.
   * Otherwise the new wrapper owns the returned handle.
   */
  public static NLESegmentAutoFillFrame dynamicCast(NLENode node) {
    long cPtr = NLEEditorJniJNI.NLESegmentAutoFillFrame_dynamicCast(NLENode.getCPtr(node), node);
    return (cPtr == 0) ? null : new NLESegmentAutoFillFrame(cPtr, true);
  }

  /**
   * The copy is returned as a plain NLENode, so callers need dynamicCast to reach the auto-fill
   * accessors on it.
   */
  public NLENode clone() {
    long cPtr = NLEEditorJniJNI.NLESegmentAutoFillFrame_clone(swigCPtr, this);
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  public boolean hasAutoFillAlgType() {
    return NLEEditorJniJNI.NLESegmentAutoFillFrame_hasAutoFillAlgType(swigCPtr, this);
  }

  /**
   * The enum is sent as its swigValue integer; a null type throws NullPointerException before any
   * native call.
   */
  public void setAutoFillAlgType(NLEAutoFillAlgType type) {
    NLEEditorJniJNI.NLESegmentAutoFillFrame_setAutoFillAlgType(swigCPtr, this, type.swigValue());
  }

  public NLEAutoFillAlgType getAutoFillAlgType() {
    return NLEAutoFillAlgType.swigToEnum(NLEEditorJniJNI.NLESegmentAutoFillFrame_getAutoFillAlgType(swigCPtr, this));
  }

  public boolean hasAlgScale() {
    return NLEEditorJniJNI.NLESegmentAutoFillFrame_hasAlgScale(swigCPtr, this);
  }

  public void setAlgScale(float scale) {
    NLEEditorJniJNI.NLESegmentAutoFillFrame_setAlgScale(swigCPtr, this, scale);
  }

  public float getAlgScale() {
    return NLEEditorJniJNI.NLESegmentAutoFillFrame_getAlgScale(swigCPtr, this);
  }

  public void setEffectSDKAutoFillFrame(NLEResourceNode node) {
    NLEEditorJniJNI.NLESegmentAutoFillFrame_setEffectSDKAutoFillFrame(swigCPtr, this, NLEResourceNode.getCPtr(node), node);
  }

  /**
   * A 0 handle becomes null; a non-zero handle is wrapped with ownership, so deleting that wrapper
   * releases it.
   */
  public NLEResourceNode getEffectSDKAutoFillFrame() {
    long cPtr = NLEEditorJniJNI.NLESegmentAutoFillFrame_getEffectSDKAutoFillFrame(swigCPtr, this);
    return (cPtr == 0) ? null : new NLEResourceNode(cPtr, true);
  }

  public NLEResourceNode getResource() {
    long cPtr = NLEEditorJniJNI.NLESegmentAutoFillFrame_getResource(swigCPtr, this);
    return (cPtr == 0) ? null : new NLEResourceNode(cPtr, true);
  }

  public NLESegmentAutoFillFrame() {
    this(NLEEditorJniJNI.new_NLESegmentAutoFillFrame(), true);
  }

}
