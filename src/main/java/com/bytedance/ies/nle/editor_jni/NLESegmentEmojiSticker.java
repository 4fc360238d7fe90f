/*
 * Wraps a native emoji sticker one level below NLESegmentSticker, so delete frees this handle and
 * then cascades through NLESegmentSticker's delete. It adds a utf8Code string accessor and a type
 * query mapped to NLEResType.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLESegmentEmojiSticker extends NLESegmentSticker {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  /**
   * Passes the upcast handle to NLESegmentSticker as owning; only this layer's flag follows
   * cMemoryOwn.
   */
  protected NLESegmentEmojiSticker(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLESegmentEmojiSticker_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NLESegmentEmojiSticker obj) {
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
   * Frees natively only when owned and zeroes the handle either way, so later calls skip the free
   * before the parent delete runs.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        NLEEditorJniJNI.delete_NLESegmentEmojiSticker(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Returns null when the native cast of p's handle gives 0.
   */
  static public NLESegmentEmojiSticker dynamicCast(NLENode p) {
    long cPtr = NLEEditorJniJNI.NLESegmentEmojiSticker_dynamicCast(NLENode.getCPtr(p), p);
    return (cPtr == 0) ? null : new NLESegmentEmojiSticker(cPtr, true);
  }

  public NLENode clone() {
    long cPtr = NLEEditorJniJNI.NLESegmentEmojiSticker_clone(swigCPtr, this);
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  public boolean hasutf8Code() {
    return NLEEditorJniJNI.NLESegmentEmojiSticker_hasutf8Code(swigCPtr, this);
  }

  public void setutf8Code(String value) {
    NLEEditorJniJNI.NLESegmentEmojiSticker_setutf8Code(swigCPtr, this, value);
  }

  public String getutf8Code() {
    return NLEEditorJniJNI.NLESegmentEmojiSticker_getutf8Code(swigCPtr, this);
  }

  /**
   * The native int result is turned into a constant by NLEResType.swigToEnum.
   */
  public NLEResType getType() {
    return NLEResType.swigToEnum(NLEEditorJniJNI.NLESegmentEmojiSticker_getType(swigCPtr, this));
  }

  public NLESegmentEmojiSticker() {
    this(NLEEditorJniJNI.new_NLESegmentEmojiSticker(), true);
  }

}
