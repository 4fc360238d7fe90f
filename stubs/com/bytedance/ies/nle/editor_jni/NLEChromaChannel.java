/*
 * Wrapper around a long handle into NLEStore; construction, delete and segment access reach
 * NLEEditorJniJNI, which in this stub keeps the data in Java maps instead of native memory.
 */
package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public class NLEChromaChannel extends NLETimeSpaceNode {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  protected NLEChromaChannel(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLEChromaChannel_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public NLEChromaChannel() {
    this(NLEEditorJniJNI.new_NLEChromaChannel(), true);
  }

  public static long getCPtr(NLEChromaChannel obj) {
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
        NLEEditorJniJNI.delete_NLEChromaChannel(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public static NLEChromaChannel dynamicCast(NLENode node) {
    long c = NLEEditorJniJNI.NLEChromaChannel_dynamicCast(NLENode.getCPtr(node), node);
    return c == 0 ? null : new NLEChromaChannel(c, true);
  }

  public void setSegment(NLESegmentChromaChannel v) {
    NLEEditorJniJNI.NLEChromaChannel_setSegment(swigCPtr, this, NLESegmentChromaChannel.getCPtr(v), v);
  }

  public NLESegmentChromaChannel getSegment() {
    long c = NLEEditorJniJNI.NLEChromaChannel_getSegment(swigCPtr, this);
    return c == 0 ? null : new NLESegmentChromaChannel(c, true);
  }
}
