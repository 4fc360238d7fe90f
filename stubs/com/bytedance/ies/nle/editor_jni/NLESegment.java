package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public class NLESegment extends NLENode {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  protected NLESegment(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLESegment_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public NLESegment() {
    this(NLEEditorJniJNI.new_NLESegment(), true);
  }

  public static long getCPtr(NLESegment obj) {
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
        NLEEditorJniJNI.delete_NLESegment(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public static NLESegment dynamicCast(NLENode node) {
    long c = NLEEditorJniJNI.NLESegment_dynamicCast(NLENode.getCPtr(node), node);
    return c == 0 ? null : new NLESegment(c, true);
  }

  public NLEResourceNode getResource() {
    long c = NLEEditorJniJNI.NLESegment_getResource(swigCPtr, this);
    return c == 0 ? null : new NLEResourceNode(c, true);
  }

  public long getDuration() {
    return NLEEditorJniJNI.NLESegment_getDuration(swigCPtr, this);
  }

  public NLEResType getType() {
    return NLEResType.swigToEnum(NLEEditorJniJNI.NLESegment_getType(swigCPtr, this));
  }
}
