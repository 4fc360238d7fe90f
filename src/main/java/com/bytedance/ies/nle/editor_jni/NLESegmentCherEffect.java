/*
 * Wraps a native segment that holds a string matrix and a list of double durations, and reports a
 * resource type through getType. The lists cross into Java as VecString and VecDouble wrappers.
 * Handles are released in the derived-then-base order that delete enforces.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLESegmentCherEffect extends NLESegment {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  protected NLESegmentCherEffect(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLESegmentCherEffect_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NLESegmentCherEffect obj) {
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
        NLEEditorJniJNI.delete_NLESegmentCherEffect(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public static NLESegmentCherEffect dynamicCast(NLENode node) {
    long cPtr = NLEEditorJniJNI.NLESegmentCherEffect_dynamicCast(NLENode.getCPtr(node), node);
    // A 0 result means the native object is not of this type, and null is returned.
    return (cPtr == 0) ? null : new NLESegmentCherEffect(cPtr, true);
  }

  public NLENode clone() {
    long cPtr = NLEEditorJniJNI.NLESegmentCherEffect_clone(swigCPtr, this);
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  public boolean hasCherMatrix() {
    return NLEEditorJniJNI.NLESegmentCherEffect_hasCherMatrix(swigCPtr, this);
  }

  public void setCherMatrix(VecString matrix) {
    NLEEditorJniJNI.NLESegmentCherEffect_setCherMatrix(swigCPtr, this, VecString.getCPtr(matrix), matrix);
  }

  /**
   * Each call wraps the returned handle in a new VecString marked as owner, so each result is
   * deleted, or left to finalize, on its own.
   */
  public VecString getCherMatrix() {
    return new VecString(NLEEditorJniJNI.NLESegmentCherEffect_getCherMatrix(swigCPtr, this), true);
  }

  public boolean hasCherDuration() {
    return NLEEditorJniJNI.NLESegmentCherEffect_hasCherDuration(swigCPtr, this);
  }

  public void setCherDuration(VecDouble durations) {
    NLEEditorJniJNI.NLESegmentCherEffect_setCherDuration(swigCPtr, this, VecDouble.getCPtr(durations), durations);
  }

  public VecDouble getCherDuration() {
    return new VecDouble(NLEEditorJniJNI.NLESegmentCherEffect_getCherDuration(swigCPtr, this), true);
  }

  /**
   * The native integer code is mapped back through NLEResType.swigToEnum to produce a Java enum
   * constant.
   */
  public NLEResType getType() {
    return NLEResType.swigToEnum(NLEEditorJniJNI.NLESegmentCherEffect_getType(swigCPtr, this));
  }

  /**
   * Creates a new native object owned by this wrapper; the constructor chain also hands the base
   * its upcast handle with ownership.
   */
  public NLESegmentCherEffect() {
    this(NLEEditorJniJNI.new_NLESegmentCherEffect(), true);
  }

}
