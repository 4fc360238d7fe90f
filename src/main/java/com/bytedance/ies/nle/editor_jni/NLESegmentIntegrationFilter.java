/*
 * Wraps a native filter segment that holds a list of string-to-float effect pairs, and extends the
 * filter wrapper. Pairs are added, removed or cleared one native call at a time, read back as a
 * vector wrapper, or rendered by native code into a JSON string. This level and the base each hold
 * a handle, and each frees only what it owns when delete runs.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLESegmentIntegrationFilter extends NLESegmentFilter {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  protected NLESegmentIntegrationFilter(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLESegmentIntegrationFilter_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NLESegmentIntegrationFilter obj) {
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
        swigCMemOwnDerived = false;
        NLEEditorJniJNI.delete_NLESegmentIntegrationFilter(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public static NLESegmentIntegrationFilter dynamicCast(NLENode x) {
    long cPtr = NLEEditorJniJNI.NLESegmentIntegrationFilter_dynamicCast(NLENode.getCPtr(x), x);
    return (cPtr == 0) ? null : new NLESegmentIntegrationFilter(cPtr, true);
  }

  public NLENode clone() {
    long cPtr = NLEEditorJniJNI.NLESegmentIntegrationFilter_clone(swigCPtr, this);
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  public void addEffectKeyValuePair(NLEStringFloatPair pair) {
    NLEEditorJniJNI.NLESegmentIntegrationFilter_addEffectKeyValuePair(swigCPtr, this, NLEStringFloatPair.getCPtr(pair), pair);
  }

  public boolean removeEffectKeyValuePair(NLEStringFloatPair pair) {
    // Returns the native result of the removal; a null pair is passed as handle 0.
    return NLEEditorJniJNI.NLESegmentIntegrationFilter_removeEffectKeyValuePair(swigCPtr, this, NLEStringFloatPair.getCPtr(pair), pair);
  }

  public void clearEffectKeyValuePair() {
    NLEEditorJniJNI.NLESegmentIntegrationFilter_clearEffectKeyValuePair(swigCPtr, this);
  }

  public VecNLEStringFloatPairSPtr getEffectKeyValuePairs() {
    // There is no null check here: on each call a new owning vector wrapper is built from whatever
    // handle comes back.
    return new VecNLEStringFloatPairSPtr(NLEEditorJniJNI.NLESegmentIntegrationFilter_getEffectKeyValuePairs(swigCPtr, this), true);
  }

  public String toEffectJsonString() {
    return NLEEditorJniJNI.NLESegmentIntegrationFilter_toEffectJsonString(swigCPtr, this);
  }

  public NLESegmentIntegrationFilter() {
    // Creates and owns a new native integration filter.
    this(NLEEditorJniJNI.new_NLESegmentIntegrationFilter(), true);
  }

}
