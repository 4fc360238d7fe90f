package com.bytedance.ies.nle.editor_jni;

/**
 * Stand-in for the SWIG Java layer of the native NLE editing engine (not served by any registry),
 * written from its callers; the native side is NLEStore.
 */
public class NLETimeSpaceNode extends NLENode {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  protected NLETimeSpaceNode(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLETimeSpaceNode_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public NLETimeSpaceNode() {
    this(NLEEditorJniJNI.new_NLETimeSpaceNode(), true);
  }

  public static long getCPtr(NLETimeSpaceNode obj) {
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
        NLEEditorJniJNI.delete_NLETimeSpaceNode(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public static NLETimeSpaceNode dynamicCast(NLENode node) {
    long c = NLEEditorJniJNI.NLETimeSpaceNode_dynamicCast(NLENode.getCPtr(node), node);
    return c == 0 ? null : new NLETimeSpaceNode(c, true);
  }

  public boolean hasEnable() {
    return NLEEditorJniJNI.NLETimeSpaceNode_hasEnable(swigCPtr, this);
  }

  public void setEnable(boolean v) {
    NLEEditorJniJNI.NLETimeSpaceNode_setEnable(swigCPtr, this, v);
  }

  public boolean getEnable() {
    return NLEEditorJniJNI.NLETimeSpaceNode_getEnable(swigCPtr, this);
  }

  public boolean hasStartTime() {
    return NLEEditorJniJNI.NLETimeSpaceNode_hasStartTime(swigCPtr, this);
  }

  public void setStartTime(long v) {
    NLEEditorJniJNI.NLETimeSpaceNode_setStartTime(swigCPtr, this, v);
  }

  public long getStartTime() {
    return NLEEditorJniJNI.NLETimeSpaceNode_getStartTime(swigCPtr, this);
  }

  public boolean hasEndTime() {
    return NLEEditorJniJNI.NLETimeSpaceNode_hasEndTime(swigCPtr, this);
  }

  public void setEndTime(long v) {
    NLEEditorJniJNI.NLETimeSpaceNode_setEndTime(swigCPtr, this, v);
  }

  public long getEndTime() {
    return NLEEditorJniJNI.NLETimeSpaceNode_getEndTime(swigCPtr, this);
  }

  public boolean hasMeasuredStartTime() {
    return NLEEditorJniJNI.NLETimeSpaceNode_hasMeasuredStartTime(swigCPtr, this);
  }

  public void setMeasuredStartTime(long v) {
    NLEEditorJniJNI.NLETimeSpaceNode_setMeasuredStartTime(swigCPtr, this, v);
  }

  public long getMeasuredStartTime() {
    return NLEEditorJniJNI.NLETimeSpaceNode_getMeasuredStartTime(swigCPtr, this);
  }

  public boolean hasMeasuredEndTime() {
    return NLEEditorJniJNI.NLETimeSpaceNode_hasMeasuredEndTime(swigCPtr, this);
  }

  public void setMeasuredEndTime(long v) {
    NLEEditorJniJNI.NLETimeSpaceNode_setMeasuredEndTime(swigCPtr, this, v);
  }

  public long getMeasuredEndTime() {
    return NLEEditorJniJNI.NLETimeSpaceNode_getMeasuredEndTime(swigCPtr, this);
  }

  public long getDuration() {
    return NLEEditorJniJNI.NLETimeSpaceNode_getDuration(swigCPtr, this);
  }

  public void setDuration(long duration) {
    NLEEditorJniJNI.NLETimeSpaceNode_setDuration(swigCPtr, this, duration);
  }

  public boolean isOverlapping(NLETimeSpaceNode other) {
    return NLEEditorJniJNI.NLETimeSpaceNode_isOverlapping(swigCPtr, this, NLETimeSpaceNode.getCPtr(other), other);
  }

  public boolean hasLayer() {
    return NLEEditorJniJNI.NLETimeSpaceNode_hasLayer(swigCPtr, this);
  }

  public void setLayer(int v) {
    NLEEditorJniJNI.NLETimeSpaceNode_setLayer(swigCPtr, this, v);
  }

  public int getLayer() {
    return NLEEditorJniJNI.NLETimeSpaceNode_getLayer(swigCPtr, this);
  }
}
