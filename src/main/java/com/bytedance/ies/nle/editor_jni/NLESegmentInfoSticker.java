/*
 * Wraps a native info sticker segment under the sticker wrapper, holding an effect resource, an
 * add-with-buffer flag and a resource. Resource accessors trade native handles: null becomes
 * handle 0 on the way in, and handle 0 becomes null on the way out. Every returned resource is a
 * new owning wrapper. The wrapper frees its native object at most once, through delete, which
 * finalize also calls.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLESegmentInfoSticker extends NLESegmentSticker {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  protected NLESegmentInfoSticker(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLESegmentInfoSticker_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NLESegmentInfoSticker obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void swigSetCMemOwn(boolean own) {
    swigCMemOwnDerived = own;
    super.swigSetCMemOwn(own);
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        // Ownership is dropped before the native delete, so a non-owning wrapper, or any later
        // call, only zeroes its pointer and passes on to the base.
        swigCMemOwnDerived = false;
        NLEEditorJniJNI.delete_NLESegmentInfoSticker(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public static NLESegmentInfoSticker dynamicCast(NLENode x) {
    long cPtr = NLEEditorJniJNI.NLESegmentInfoSticker_dynamicCast(NLENode.getCPtr(x), x);
    return (cPtr == 0) ? null : new NLESegmentInfoSticker(cPtr, true);
  }

  public NLENode clone() {
    long cPtr = NLEEditorJniJNI.NLESegmentInfoSticker_clone(swigCPtr, this);
    // The copy comes back typed as NLENode; dynamicCast recovers the NLESegmentInfoSticker type.
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  public void setEffectSDKFile(NLEResourceNode file) {
    NLEEditorJniJNI.NLESegmentInfoSticker_setEffectSDKFile(swigCPtr, this, NLEResourceNode.getCPtr(file), file);
  }

  public NLEResourceNode getEffectSDKFile() {
    long cPtr = NLEEditorJniJNI.NLESegmentInfoSticker_getEffectSDKFile(swigCPtr, this);
    return (cPtr == 0) ? null : new NLEResourceNode(cPtr, true);
  }

  public boolean hasAddWithBuffer() {
    return NLEEditorJniJNI.NLESegmentInfoSticker_hasAddWithBuffer(swigCPtr, this);
  }

  public void setAddWithBuffer(boolean addWithBuffer) {
    NLEEditorJniJNI.NLESegmentInfoSticker_setAddWithBuffer(swigCPtr, this, addWithBuffer);
  }

  public boolean getAddWithBuffer() {
    return NLEEditorJniJNI.NLESegmentInfoSticker_getAddWithBuffer(swigCPtr, this);
  }

  public NLEResourceNode getResource() {
    long cPtr = NLEEditorJniJNI.NLESegmentInfoSticker_getResource(swigCPtr, this);
    return (cPtr == 0) ? null : new NLEResourceNode(cPtr, true);
  }

  public NLESegmentInfoSticker() {
    this(NLEEditorJniJNI.new_NLESegmentInfoSticker(), true);
  }

}
