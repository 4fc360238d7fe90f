/*
 * Wraps a native HDR filter segment as a third layer over NLESegmentFilter and NLESegment, each
 * layer holding its own handle to the same native object. It adds file path, frame type, denoise,
 * AsfMode and HdrMode properties as has/set/get calls forwarded to NLEEditorJniJNI; the filter
 * properties come from the parent. delete frees this layer first, then NLESegmentFilter's, then
 * NLESegment's.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLESegmentHDRFilter extends NLESegmentFilter {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  /**
   * The upcast handle goes to the NLESegmentFilter constructor, which upcasts again for
   * NLESegment. Both parent layers are marked owning, and only this layer follows cMemoryOwn.
   */
  protected NLESegmentHDRFilter(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLESegmentHDRFilter_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NLESegmentHDRFilter obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Propagates through NLESegmentFilter down to NLESegment, so all three flags match.
   */
  protected void swigSetCMemOwn(boolean own) {
    swigCMemOwnDerived = own;
    super.swigSetCMemOwn(own);
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees natively only when owned and zeroes the handle. It then calls NLESegmentFilter's delete,
   * which repeats the pattern before reaching NLESegment.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        NLEEditorJniJNI.delete_NLESegmentHDRFilter(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Returns null when the native cast gives 0, such as for a plain filter.
   */
  static public NLESegmentHDRFilter dynamicCast(NLENode p) {
    long cPtr = NLEEditorJniJNI.NLESegmentHDRFilter_dynamicCast(NLENode.getCPtr(p), p);
    return (cPtr == 0) ? null : new NLESegmentHDRFilter(cPtr, true);
  }

  /**
   * Typed as NLENode; use dynamicCast to recover the HDR type.
   */
  public NLENode clone() {
    long cPtr = NLEEditorJniJNI.NLESegmentHDRFilter_clone(swigCPtr, this);
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  public boolean hasFilePath() {
    return NLEEditorJniJNI.NLESegmentHDRFilter_hasFilePath(swigCPtr, this);
  }

  public void setFilePath(String value) {
    NLEEditorJniJNI.NLESegmentHDRFilter_setFilePath(swigCPtr, this, value);
  }

  public String getFilePath() {
    return NLEEditorJniJNI.NLESegmentHDRFilter_getFilePath(swigCPtr, this);
  }

  public boolean hasFrameType() {
    return NLEEditorJniJNI.NLESegmentHDRFilter_hasFrameType(swigCPtr, this);
  }

  /**
   * The int is forwarded unchecked; any range is enforced on the native side, if at all.
   */
  public void setFrameType(int value) {
    NLEEditorJniJNI.NLESegmentHDRFilter_setFrameType(swigCPtr, this, value);
  }

  public int getFrameType() {
    return NLEEditorJniJNI.NLESegmentHDRFilter_getFrameType(swigCPtr, this);
  }

  public boolean hasDenoise() {
    return NLEEditorJniJNI.NLESegmentHDRFilter_hasDenoise(swigCPtr, this);
  }

  public void setDenoise(boolean value) {
    NLEEditorJniJNI.NLESegmentHDRFilter_setDenoise(swigCPtr, this, value);
  }

  public boolean getDenoise() {
    return NLEEditorJniJNI.NLESegmentHDRFilter_getDenoise(swigCPtr, this);
  }

  public boolean hasAsfMode() {
    return NLEEditorJniJNI.NLESegmentHDRFilter_hasAsfMode(swigCPtr, this);
  }

  public void setAsfMode(int value) {
    NLEEditorJniJNI.NLESegmentHDRFilter_setAsfMode(swigCPtr, this, value);
  }

  public int getAsfMode() {
    return NLEEditorJniJNI.NLESegmentHDRFilter_getAsfMode(swigCPtr, this);
  }

  public boolean hasHdrMode() {
    return NLEEditorJniJNI.NLESegmentHDRFilter_hasHdrMode(swigCPtr, this);
  }

  public void setHdrMode(int value) {
    NLEEditorJniJNI.NLESegmentHDRFilter_setHdrMode(swigCPtr, this, value);
  }

  public int getHdrMode() {
    return NLEEditorJniJNI.NLESegmentHDRFilter_getHdrMode(swigCPtr, this);
  }

  public NLESegmentHDRFilter() {
    this(NLEEditorJniJNI.new_NLESegmentHDRFilter(), true);
  }

}
