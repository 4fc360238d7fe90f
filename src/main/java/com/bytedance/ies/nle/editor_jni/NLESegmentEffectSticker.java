/*
 * Wraps a native sticker-effect segment using the same two-handle scheme: one handle here and an
 * upcast handle in NLESegment. The tag and resource accessors forward this handle to
 * NLEEditorJniJNI. delete frees this layer's handle before the base's.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLESegmentEffectSticker extends NLESegment {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  /**
   * The base's ownership is fixed to true; only this layer's flag comes from cMemoryOwn.
   */
  protected NLESegmentEffectSticker(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLESegmentEffectSticker_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NLESegmentEffectSticker obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void swigSetCMemOwn(boolean own) {
    swigCMemOwnDerived = own;
    super.swigSetCMemOwn(own);
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees natively only when owned, and zeroes the handle so repeat calls skip the free.
   * super.delete follows unconditionally.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        NLEEditorJniJNI.delete_NLESegmentEffectSticker(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Yields null unless the native cast of p's handle is nonzero.
   */
  static public NLESegmentEffectSticker dynamicCast(NLENode p) {
    long cPtr = NLEEditorJniJNI.NLESegmentEffectSticker_dynamicCast(NLENode.getCPtr(p), p);
    return (cPtr == 0) ? null : new NLESegmentEffectSticker(cPtr, true);
  }

  /**
   * The copy is typed as NLENode; use dynamicCast to get back to this type.
   */
  public NLENode clone() {
    long cPtr = NLEEditorJniJNI.NLESegmentEffectSticker_clone(swigCPtr, this);
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  public boolean hasStickerTag() {
    return NLEEditorJniJNI.NLESegmentEffectSticker_hasStickerTag(swigCPtr, this);
  }

  public void setStickerTag(String value) {
    NLEEditorJniJNI.NLESegmentEffectSticker_setStickerTag(swigCPtr, this, value);
  }

  public String getStickerTag() {
    return NLEEditorJniJNI.NLESegmentEffectSticker_getStickerTag(swigCPtr, this);
  }

  /**
   * A null sticker is passed as handle 0.
   */
  public void setStickerResource(NLEResourceNode sticker) {
    NLEEditorJniJNI.NLESegmentEffectSticker_setStickerResource(swigCPtr, this, NLEResourceNode.getCPtr(sticker), sticker);
  }

  /**
   * Builds a new owning wrapper on each call; handle 0 becomes null.
   */
  public NLEResourceNode getStickerResource() {
    long cPtr = NLEEditorJniJNI.NLESegmentEffectSticker_getStickerResource(swigCPtr, this);
    return (cPtr == 0) ? null : new NLEResourceNode(cPtr, true);
  }

  public NLEResourceNode getResource() {
    long cPtr = NLEEditorJniJNI.NLESegmentEffectSticker_getResource(swigCPtr, this);
    return (cPtr == 0) ? null : new NLEResourceNode(cPtr, true);
  }

  public NLESegmentEffectSticker() {
    this(NLEEditorJniJNI.new_NLESegmentEffectSticker(), true);
  }

}
