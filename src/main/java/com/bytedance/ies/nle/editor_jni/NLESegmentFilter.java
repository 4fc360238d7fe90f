/*
 * Wraps a native filter segment. It holds its own handle, while NLESegment holds an upcast handle
 * to the same object, and NLESegmentHDRFilter builds a third layer on top. Most properties have a
 * has/set/get trio forwarded with this handle to NLEEditorJniJNI. Resource-typed properties return
 * new owning NLEResourceNode wrappers, or null for handle 0. Adjust parameters are a native list
 * of string–float pairs, edited with add, remove and clear and read back as a wrapped vector.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLESegmentFilter extends NLESegment {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  /**
   * The base always gets ownership true, and only this layer's flag follows cMemoryOwn. Subclasses
   * call this with their own upcast handle.
   */
  protected NLESegmentFilter(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLESegmentFilter_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper maps to 0.
   */
  protected static long getCPtr(NLESegmentFilter obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Keeps this layer and the base in step. A subclass override calls this method in turn, so one
   * call reaches every layer.
   */
  protected void swigSetCMemOwn(boolean own) {
    swigCMemOwnDerived = own;
    super.swigSetCMemOwn(own);
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized, so an explicit call and the finalizer cannot interleave. The native delete runs
   * only when owned, and the handle is zeroed either way, so a second call skips it. The base
   * delete follows in every case.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        NLEEditorJniJNI.delete_NLESegmentFilter(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Null when the native cast of p's handle gives 0; otherwise a new owning wrapper.
   */
  static public NLESegmentFilter dynamicCast(NLENode p) {
    long cPtr = NLEEditorJniJNI.NLESegmentFilter_dynamicCast(NLENode.getCPtr(p), p);
    return (cPtr == 0) ? null : new NLESegmentFilter(cPtr, true);
  }

  /**
   * Typed as NLENode; recover the filter type with dynamicCast.
   */
  public NLENode clone() {
    long cPtr = NLEEditorJniJNI.NLESegmentFilter_clone(swigCPtr, this);
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  public boolean hasIntensity() {
    return NLEEditorJniJNI.NLESegmentFilter_hasIntensity(swigCPtr, this);
  }

  /**
   * The float goes to native as is; no range check happens here.
   */
  public void setIntensity(float value) {
    NLEEditorJniJNI.NLESegmentFilter_setIntensity(swigCPtr, this, value);
  }

  public float getIntensity() {
    return NLEEditorJniJNI.NLESegmentFilter_getIntensity(swigCPtr, this);
  }

  public boolean hasRightIntensity() {
    return NLEEditorJniJNI.NLESegmentFilter_hasRightIntensity(swigCPtr, this);
  }

  /**
   * Kept in a separate native property from setIntensity.
   */
  public void setRightIntensity(float value) {
    NLEEditorJniJNI.NLESegmentFilter_setRightIntensity(swigCPtr, this, value);
  }

  public float getRightIntensity() {
    return NLEEditorJniJNI.NLESegmentFilter_getRightIntensity(swigCPtr, this);
  }

  public boolean hasFilterName() {
    return NLEEditorJniJNI.NLESegmentFilter_hasFilterName(swigCPtr, this);
  }

  public void setFilterName(String value) {
    NLEEditorJniJNI.NLESegmentFilter_setFilterName(swigCPtr, this, value);
  }

  public String getFilterName() {
    return NLEEditorJniJNI.NLESegmentFilter_getFilterName(swigCPtr, this);
  }

  public boolean hasUseFilterV3() {
    return NLEEditorJniJNI.NLESegmentFilter_hasUseFilterV3(swigCPtr, this);
  }

  public void setUseFilterV3(boolean value) {
    NLEEditorJniJNI.NLESegmentFilter_setUseFilterV3(swigCPtr, this, value);
  }

  public boolean getUseFilterV3() {
    return NLEEditorJniJNI.NLESegmentFilter_getUseFilterV3(swigCPtr, this);
  }

  public boolean hasFilterPosition() {
    return NLEEditorJniJNI.NLESegmentFilter_hasFilterPosition(swigCPtr, this);
  }

  public void setFilterPosition(float value) {
    NLEEditorJniJNI.NLESegmentFilter_setFilterPosition(swigCPtr, this, value);
  }

  public float getFilterPosition() {
    return NLEEditorJniJNI.NLESegmentFilter_getFilterPosition(swigCPtr, this);
  }

  public boolean hasApplyTargetType() {
    return NLEEditorJniJNI.NLESegmentFilter_hasApplyTargetType(swigCPtr, this);
  }

  public void setApplyTargetType(int value) {
    NLEEditorJniJNI.NLESegmentFilter_setApplyTargetType(swigCPtr, this, value);
  }

  public int getApplyTargetType() {
    return NLEEditorJniJNI.NLESegmentFilter_getApplyTargetType(swigCPtr, this);
  }

  /**
   * A null value is sent as handle 0.
   */
  public void setEffectSDKFilter(NLEResourceNode value) {
    NLEEditorJniJNI.NLESegmentFilter_setEffectSDKFilter(swigCPtr, this, NLEResourceNode.getCPtr(value), value);
  }

  /**
   * A new owning wrapper on each call, or null for handle 0.
   */
  public NLEResourceNode getEffectSDKFilter() {
    long cPtr = NLEEditorJniJNI.NLESegmentFilter_getEffectSDKFilter(swigCPtr, this);
    return (cPtr == 0) ? null : new NLEResourceNode(cPtr, true);
  }

  /**
   * Independent of setEffectSDKFilter; a null value is sent as handle 0.
   */
  public void setRightFilter(NLEResourceNode value) {
    NLEEditorJniJNI.NLESegmentFilter_setRightFilter(swigCPtr, this, NLEResourceNode.getCPtr(value), value);
  }

  public NLEResourceNode getRightFilter() {
    long cPtr = NLEEditorJniJNI.NLESegmentFilter_getRightFilter(swigCPtr, this);
    return (cPtr == 0) ? null : new NLEResourceNode(cPtr, true);
  }

  /**
   * The pair is passed by its handle; a null p becomes 0.
   */
  public void addAdjustParams(NLEStringFloatPair p) {
    NLEEditorJniJNI.NLESegmentFilter_addAdjustParams(swigCPtr, this, NLEStringFloatPair.getCPtr(p), p);
  }

  /**
   * The returned flag is the native side's result for this pair.
   */
  public boolean removeAdjustParams(NLEStringFloatPair p) {
    return NLEEditorJniJNI.NLESegmentFilter_removeAdjustParams(swigCPtr, this, NLEStringFloatPair.getCPtr(p), p);
  }

  public void clearAdjustParams() {
    NLEEditorJniJNI.NLESegmentFilter_clearAdjustParams(swigCPtr, this);
  }

  /**
   * Wraps the native vector with ownership, giving a new Java object on each call.
   */
  public VecNLEStringFloatPairSPtr getAdjustParamss() {
    return new VecNLEStringFloatPairSPtr(NLEEditorJniJNI.NLESegmentFilter_getAdjustParamss(swigCPtr, this), true);
  }

  /**
   * Null when the native side returns handle 0.
   */
  public NLEResourceNode getResource() {
    long cPtr = NLEEditorJniJNI.NLESegmentFilter_getResource(swigCPtr, this);
    return (cPtr == 0) ? null : new NLEResourceNode(cPtr, true);
  }

  public NLESegmentFilter() {
    this(NLEEditorJniJNI.new_NLESegmentFilter(), true);
  }

}
