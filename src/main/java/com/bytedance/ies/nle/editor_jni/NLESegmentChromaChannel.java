/*
 * Wraps a native segment with three optional fields, colour, intensity and shadow, each tested
 * with has and read or written through native calls. It also carries an effect resource node and a
 * resource getter. Nothing is cached on the Java side, so every getter reads from the native
 * object held by swigCPtr.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLESegmentChromaChannel extends NLESegment {
  /**
   * Handle to the native object as this type; the base class holds its own upcast handle, and the
   * two are released separately.
   */
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  protected NLESegmentChromaChannel(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLESegmentChromaChannel_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NLESegmentChromaChannel obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Updates the derived flag and the base's flag together, so a change of ownership covers both
   * handles.
   */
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
        NLEEditorJniJNI.delete_NLESegmentChromaChannel(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Returns null for a node the native cast rejects.
   */
  public static NLESegmentChromaChannel dynamicCast(NLENode node) {
    long cPtr = NLEEditorJniJNI.NLESegmentChromaChannel_dynamicCast(NLENode.getCPtr(node), node);
    return (cPtr == 0) ? null : new NLESegmentChromaChannel(cPtr, true);
  }

  public NLENode clone() {
    long cPtr = NLEEditorJniJNI.NLESegmentChromaChannel_clone(swigCPtr, this);
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  public boolean hasColor() {
    return NLEEditorJniJNI.NLESegmentChromaChannel_hasColor(swigCPtr, this);
  }

  /**
   * The colour is passed as a Java long exactly as given; no range check or conversion happens in
   * Java.
   */
  public void setColor(long color) {
    NLEEditorJniJNI.NLESegmentChromaChannel_setColor(swigCPtr, this, color);
  }

  public long getColor() {
    return NLEEditorJniJNI.NLESegmentChromaChannel_getColor(swigCPtr, this);
  }

  public boolean hasIntensity() {
    return NLEEditorJniJNI.NLESegmentChromaChannel_hasIntensity(swigCPtr, this);
  }

  public void setIntensity(float intensity) {
    NLEEditorJniJNI.NLESegmentChromaChannel_setIntensity(swigCPtr, this, intensity);
  }

  public float getIntensity() {
    return NLEEditorJniJNI.NLESegmentChromaChannel_getIntensity(swigCPtr, this);
  }

  public boolean hasShadow() {
    return NLEEditorJniJNI.NLESegmentChromaChannel_hasShadow(swigCPtr, this);
  }

  public void setShadow(float shadow) {
    NLEEditorJniJNI.NLESegmentChromaChannel_setShadow(swigCPtr, this, shadow);
  }

  public float getShadow() {
    return NLEEditorJniJNI.NLESegmentChromaChannel_getShadow(swigCPtr, this);
  }

  public void setEffectSDKChroma(NLEResourceNode node) {
    NLEEditorJniJNI.NLESegmentChromaChannel_setEffectSDKChroma(swigCPtr, this, NLEResourceNode.getCPtr(node), node);
  }

  /**
   * Returns null when the native side gives back a 0 handle, and otherwise an owning wrapper
   * around the handle.
   */
  public NLEResourceNode getEffectSDKChroma() {
    long cPtr = NLEEditorJniJNI.NLESegmentChromaChannel_getEffectSDKChroma(swigCPtr, this);
    return (cPtr == 0) ? null : new NLEResourceNode(cPtr, true);
  }

  public NLEResourceNode getResource() {
    long cPtr = NLEEditorJniJNI.NLESegmentChromaChannel_getResource(swigCPtr, this);
    return (cPtr == 0) ? null : new NLEResourceNode(cPtr, true);
  }

  public NLESegmentChromaChannel() {
    this(NLEEditorJniJNI.new_NLESegmentChromaChannel(), true);
  }

}
