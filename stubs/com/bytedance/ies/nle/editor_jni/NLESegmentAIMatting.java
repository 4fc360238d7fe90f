package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public class NLESegmentAIMatting extends NLESegment {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  protected NLESegmentAIMatting(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLESegmentAIMatting_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public NLESegmentAIMatting() {
    this(NLEEditorJniJNI.new_NLESegmentAIMatting(), true);
  }

  public static long getCPtr(NLESegmentAIMatting obj) {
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
        NLEEditorJniJNI.delete_NLESegmentAIMatting(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public static NLESegmentAIMatting dynamicCast(NLENode node) {
    long c = NLEEditorJniJNI.NLESegmentAIMatting_dynamicCast(NLENode.getCPtr(node), node);
    return c == 0 ? null : new NLESegmentAIMatting(c, true);
  }

  public boolean hasAiMattingCilpStart() {
    return NLEEditorJniJNI.NLESegmentAIMatting_hasAiMattingCilpStart(swigCPtr, this);
  }

  public void setAiMattingCilpStart(long v) {
    NLEEditorJniJNI.NLESegmentAIMatting_setAiMattingCilpStart(swigCPtr, this, v);
  }

  public long getAiMattingCilpStart() {
    return NLEEditorJniJNI.NLESegmentAIMatting_getAiMattingCilpStart(swigCPtr, this);
  }

  public boolean hasAiMattingCilpEnd() {
    return NLEEditorJniJNI.NLESegmentAIMatting_hasAiMattingCilpEnd(swigCPtr, this);
  }

  public void setAiMattingCilpEnd(long v) {
    NLEEditorJniJNI.NLESegmentAIMatting_setAiMattingCilpEnd(swigCPtr, this, v);
  }

  public long getAiMattingCilpEnd() {
    return NLEEditorJniJNI.NLESegmentAIMatting_getAiMattingCilpEnd(swigCPtr, this);
  }

  public boolean hasArcherStrategy() {
    return NLEEditorJniJNI.NLESegmentAIMatting_hasArcherStrategy(swigCPtr, this);
  }

  public void setArcherStrategy(int v) {
    NLEEditorJniJNI.NLESegmentAIMatting_setArcherStrategy(swigCPtr, this, v);
  }

  public int getArcherStrategy() {
    return NLEEditorJniJNI.NLESegmentAIMatting_getArcherStrategy(swigCPtr, this);
  }

  public boolean hasWorkSpace() {
    return NLEEditorJniJNI.NLESegmentAIMatting_hasWorkSpace(swigCPtr, this);
  }

  public void setWorkSpace(String v) {
    NLEEditorJniJNI.NLESegmentAIMatting_setWorkSpace(swigCPtr, this, v);
  }

  public String getWorkSpace() {
    return NLEEditorJniJNI.NLESegmentAIMatting_getWorkSpace(swigCPtr, this);
  }
}
