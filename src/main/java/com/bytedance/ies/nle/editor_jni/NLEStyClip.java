/*
 * Java handle for a native clip node defined by four corner points (left-upper, right-upper,
 * left-lower, right-lower), each set and read as an NLEPoint through JNI. toCrop asks the native
 * side for an NLEStyCrop built from the clip, which links this type to the crop wrapper. Ownership
 * follows the node pattern of keeping its own address plus an upcast base address, released
 * derived first.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEStyClip extends NLENode {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  /**
   * The base NLENode always owns the upcast address; cMemoryOwn controls only the derived one.
   */
  protected NLEStyClip(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLEStyClip_SWIGSmartPtrUpcast(cPtr), true);
    this.swigCMemOwnDerived = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  protected static long getCPtr(NLEStyClip clip) {
    long l;
    if (clip == null) {
      l = 0L;
    } else {
      l = clip.swigCPtr;
    } 
    return l;
  }

  protected void swigSetCMemOwn(boolean own) {
    this.swigCMemOwnDerived = own;
    super.swigSetCMemOwn(own);
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the owned derived address at most once, then always runs the base release.
   */
  public void delete() {
    synchronized (this) {
      if (this.swigCPtr != 0L) {
        if (this.swigCMemOwnDerived) {
          this.swigCMemOwnDerived = false;
          NLEEditorJniJNI.delete_NLEStyClip(this.swigCPtr);
        } 
        this.swigCPtr = 0L;
      } 
      super.delete();
      return;
    } 
  }

  /**
   * Returns null for a zero native result, and otherwise a new owning NLEStyClip.
   */
  public static NLEStyClip dynamicCast(NLENode node) {
    long l = NLEEditorJniJNI.NLEStyClip_dynamicCast(NLENode.getCPtr(node), node);
    NLEStyClip clip;
    if (l == 0L) {
      clip = null;
    } else {
      clip = new NLEStyClip(l, true);
    } 
    return clip;
  }

  /**
   * Gives back a plain NLENode; use dynamicCast to regain the clip type.
   */
  public NLENode clone() {
    long l = NLEEditorJniJNI.NLEStyClip_clone(this.swigCPtr, this);
    NLENode sharedPtr;
    if (l == 0L) {
      sharedPtr = null;
    } else {
      sharedPtr = new NLENode(l, true);
    } 
    return sharedPtr;
  }

  public NLEStyClip() {
    this(NLEEditorJniJNI.new_NLEStyClip(), true);
  }

  /**
   * Passes the point's native address, so a null point becomes zero; the other three corner
   * setters behave the same way.
   */
  public void setLeftUpper(NLEPoint point) {
    NLEEditorJniJNI.NLEStyClip_setLeftUpper(this.swigCPtr, this, NLEPoint.getCPtr(point), point);
  }

  /**
   * Returns a new owning NLEPoint on each call, or null when the native getter returns zero; the
   * other corner getters work the same way.
   */
  public NLEPoint getLeftUpper() {
    long l = NLEEditorJniJNI.NLEStyClip_getLeftUpper(this.swigCPtr, this);
    NLEPoint sharedPtr;
    if (l == 0L) {
      sharedPtr = null;
    } else {
      sharedPtr = new NLEPoint(l, true);
    } 
    return sharedPtr;
  }

  public void setRightUpper(NLEPoint point) {
    NLEEditorJniJNI.NLEStyClip_setRightUpper(this.swigCPtr, this, NLEPoint.getCPtr(point), point);
  }

  public NLEPoint getRightUpper() {
    long l = NLEEditorJniJNI.NLEStyClip_getRightUpper(this.swigCPtr, this);
    NLEPoint sharedPtr;
    if (l == 0L) {
      sharedPtr = null;
    } else {
      sharedPtr = new NLEPoint(l, true);
    } 
    return sharedPtr;
  }

  public void setLeftLower(NLEPoint point) {
    NLEEditorJniJNI.NLEStyClip_setLeftLower(this.swigCPtr, this, NLEPoint.getCPtr(point), point);
  }

  public NLEPoint getLeftLower() {
    long l = NLEEditorJniJNI.NLEStyClip_getLeftLower(this.swigCPtr, this);
    NLEPoint sharedPtr;
    if (l == 0L) {
      sharedPtr = null;
    } else {
      sharedPtr = new NLEPoint(l, true);
    } 
    return sharedPtr;
  }

  public void setRightLower(NLEPoint point) {
    NLEEditorJniJNI.NLEStyClip_setRightLower(this.swigCPtr, this, NLEPoint.getCPtr(point), point);
  }

  public NLEPoint getRightLower() {
    long l = NLEEditorJniJNI.NLEStyClip_getRightLower(this.swigCPtr, this);
    NLEPoint sharedPtr;
    if (l == 0L) {
      sharedPtr = null;
    } else {
      sharedPtr = new NLEPoint(l, true);
    } 
    return sharedPtr;
  }

  /**
   * The result is a new owning NLEStyCrop, or null when the native conversion returns zero.
   */
  public NLEStyCrop toCrop() {
    long l = NLEEditorJniJNI.NLEStyClip_toCrop(this.swigCPtr, this);
    NLEStyCrop sharedPtr;
    if (l == 0L) {
      sharedPtr = null;
    } else {
      sharedPtr = new NLEStyCrop(l, true);
    } 
    return sharedPtr;
  }
}
