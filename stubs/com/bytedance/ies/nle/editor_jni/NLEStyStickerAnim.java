/*
 * Java handle for a sticker animation node holding in and out animation resources, their durations
 * and a loop flag; each accessor passes swigCPtr to NLEEditorJniJNI, and delete frees the native
 * object only while this wrapper owns it, then releases the base part.
 */
package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public class NLEStyStickerAnim extends NLENode {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  protected NLEStyStickerAnim(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLEStyStickerAnim_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public NLEStyStickerAnim() {
    this(NLEEditorJniJNI.new_NLEStyStickerAnim(), true);
  }

  public static long getCPtr(NLEStyStickerAnim obj) {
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
        NLEEditorJniJNI.delete_NLEStyStickerAnim(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public static NLEStyStickerAnim dynamicCast(NLENode node) {
    long c = NLEEditorJniJNI.NLEStyStickerAnim_dynamicCast(NLENode.getCPtr(node), node);
    return c == 0 ? null : new NLEStyStickerAnim(c, true);
  }

  public void setInAnim(NLEResourceNode v) {
    NLEEditorJniJNI.NLEStyStickerAnim_setInAnim(swigCPtr, this, NLEResourceNode.getCPtr(v), v);
  }

  public NLEResourceNode getInAnim() {
    long c = NLEEditorJniJNI.NLEStyStickerAnim_getInAnim(swigCPtr, this);
    return c == 0 ? null : new NLEResourceNode(c, true);
  }

  public void setOutAnim(NLEResourceNode v) {
    NLEEditorJniJNI.NLEStyStickerAnim_setOutAnim(swigCPtr, this, NLEResourceNode.getCPtr(v), v);
  }

  public NLEResourceNode getOutAnim() {
    long c = NLEEditorJniJNI.NLEStyStickerAnim_getOutAnim(swigCPtr, this);
    return c == 0 ? null : new NLEResourceNode(c, true);
  }

  public boolean hasInDuration() {
    return NLEEditorJniJNI.NLEStyStickerAnim_hasInDuration(swigCPtr, this);
  }

  public void setInDuration(long v) {
    NLEEditorJniJNI.NLEStyStickerAnim_setInDuration(swigCPtr, this, v);
  }

  public long getInDuration() {
    return NLEEditorJniJNI.NLEStyStickerAnim_getInDuration(swigCPtr, this);
  }

  public boolean hasOutDuration() {
    return NLEEditorJniJNI.NLEStyStickerAnim_hasOutDuration(swigCPtr, this);
  }

  public void setOutDuration(long v) {
    NLEEditorJniJNI.NLEStyStickerAnim_setOutDuration(swigCPtr, this, v);
  }

  public long getOutDuration() {
    return NLEEditorJniJNI.NLEStyStickerAnim_getOutDuration(swigCPtr, this);
  }

  public boolean hasLoop() {
    return NLEEditorJniJNI.NLEStyStickerAnim_hasLoop(swigCPtr, this);
  }

  public void setLoop(boolean v) {
    NLEEditorJniJNI.NLEStyStickerAnim_setLoop(swigCPtr, this, v);
  }

  public boolean getLoop() {
    return NLEEditorJniJNI.NLEStyStickerAnim_getLoop(swigCPtr, this);
  }
}
