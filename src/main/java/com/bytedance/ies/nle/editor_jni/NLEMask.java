/*
 * Wraps a native mask node under NLETimeSpaceNode whose payload is an NLESegmentMask passed in and
 * out by address. Construction, casting, cloning and two-stage deletion follow the same scheme as
 * NLEMappingNode.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEMask extends NLETimeSpaceNode {
  private transient boolean swigCMemOwnDerived;
  private transient long swigCPtr;

  protected NLEMask(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLEMask_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NLEMask obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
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
        swigCMemOwnDerived = false;
        NLEEditorJniJNI.delete_NLEMask(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public static NLEMask dynamicCast(NLENode o) {
    long cPtr = NLEEditorJniJNI.NLEMask_dynamicCast(NLENode.getCPtr(o), o);
    return (cPtr == 0) ? null : new NLEMask(cPtr, true);
  }

  public NLENode clone() {
    long cPtr = NLEEditorJniJNI.NLEMask_clone(swigCPtr, this);
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  public void setSegment(NLESegmentMask seg) {
    // A null segment is sent as address 0.
    NLEEditorJniJNI.NLEMask_setSegment(swigCPtr, this, NLESegmentMask.getCPtr(seg), seg);
  }

  public NLESegmentMask getSegment() {
    long cPtr = NLEEditorJniJNI.NLEMask_getSegment(swigCPtr, this);
    // Each call builds a new owning wrapper around the returned address, so two calls give two
    // distinct Java objects; address 0 maps to null.
    return (cPtr == 0) ? null : new NLESegmentMask(cPtr, true);
  }

  public NLEMask() {
    this(NLEEditorJniJNI.new_NLEMask(), true);
  }

}
