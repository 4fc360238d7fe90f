/*
 * Java handle for a native crop node holding float coordinates for its edges and corners, each
 * read and written through JNI with the node's native address. The fields form two groups. XLeft,
 * YUpper, XRightUpper, YRightUpper, XLeftLower, YLeftLower, XRight and YLower each have a
 * has-check. XLeftUpper, YLeftUpper, XRightLower and YRightLower have only a setter and a getter.
 * NLEStyClip.toCrop produces instances of this type, and release follows the same
 * derived-then-base order as the other node wrappers.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEStyCrop extends NLENode {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  /**
   * The base part always owns the upcast address, whatever cMemoryOwn says.
   */
  protected NLEStyCrop(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLEStyCrop_SWIGSmartPtrUpcast(cPtr), true);
    this.swigCMemOwnDerived = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  protected static long getCPtr(NLEStyCrop crop) {
    long l;
    if (crop == null) {
      l = 0L;
    } else {
      l = crop.swigCPtr;
    } 
    return l;
  }

  /**
   * Sets derived and base ownership together so they cannot disagree.
   */
  protected void swigSetCMemOwn(boolean own) {
    this.swigCMemOwnDerived = own;
    super.swigSetCMemOwn(own);
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the owned derived address once and zeroes it, then calls NLENode.delete() even when this
   * part is already gone.
   */
  public void delete() {
    synchronized (this) {
      if (this.swigCPtr != 0L) {
        if (this.swigCMemOwnDerived) {
          this.swigCMemOwnDerived = false;
          NLEEditorJniJNI.delete_NLEStyCrop(this.swigCPtr);
        } 
        this.swigCPtr = 0L;
      } 
      super.delete();
      return;
    } 
  }

  /**
   * Returns null if the native cast returns zero; otherwise it returns a new owning crop wrapper.
   */
  public static NLEStyCrop dynamicCast(NLENode node) {
    long l = NLEEditorJniJNI.NLEStyCrop_dynamicCast(NLENode.getCPtr(node), node);
    NLEStyCrop crop;
    if (l == 0L) {
      crop = null;
    } else {
      crop = new NLEStyCrop(l, true);
    } 
    return crop;
  }

  /**
   * Copies come back as a base NLENode; pass one to dynamicCast for crop access.
   */
  public NLENode clone() {
    long l = NLEEditorJniJNI.NLEStyCrop_clone(this.swigCPtr, this);
    NLENode sharedPtr;
    if (l == 0L) {
      sharedPtr = null;
    } else {
      sharedPtr = new NLENode(l, true);
    } 
    return sharedPtr;
  }

  /**
   * Reports on XLeft only; XLeftUpper has no check of its own.
   */
  public boolean hasXLeft() {
    return NLEEditorJniJNI.NLEStyCrop_hasXLeft(this.swigCPtr, this);
  }

  public void setXLeft(float value) {
    NLEEditorJniJNI.NLEStyCrop_setXLeft(this.swigCPtr, this, value);
  }

  public float getXLeft() {
    return NLEEditorJniJNI.NLEStyCrop_getXLeft(this.swigCPtr, this);
  }

  /**
   * No has-method backs this coordinate, so a caller cannot ask whether it was set.
   */
  public void setXLeftUpper(float value) {
    NLEEditorJniJNI.NLEStyCrop_setXLeftUpper(this.swigCPtr, this, value);
  }

  public float getXLeftUpper() {
    return NLEEditorJniJNI.NLEStyCrop_getXLeftUpper(this.swigCPtr, this);
  }

  /**
   * Covers YUpper only; YLeftUpper below has no check.
   */
  public boolean hasYUpper() {
    return NLEEditorJniJNI.NLEStyCrop_hasYUpper(this.swigCPtr, this);
  }

  public void setYUpper(float value) {
    NLEEditorJniJNI.NLEStyCrop_setYUpper(this.swigCPtr, this, value);
  }

  public float getYUpper() {
    return NLEEditorJniJNI.NLEStyCrop_getYUpper(this.swigCPtr, this);
  }

  /**
   * Like XLeftUpper, this coordinate has only a setter and a getter.
   */
  public void setYLeftUpper(float value) {
    NLEEditorJniJNI.NLEStyCrop_setYLeftUpper(this.swigCPtr, this, value);
  }

  public float getYLeftUpper() {
    return NLEEditorJniJNI.NLEStyCrop_getYLeftUpper(this.swigCPtr, this);
  }

  public boolean hasXRightUpper() {
    return NLEEditorJniJNI.NLEStyCrop_hasXRightUpper(this.swigCPtr, this);
  }

  public void setXRightUpper(float value) {
    NLEEditorJniJNI.NLEStyCrop_setXRightUpper(this.swigCPtr, this, value);
  }

  public float getXRightUpper() {
    return NLEEditorJniJNI.NLEStyCrop_getXRightUpper(this.swigCPtr, this);
  }

  public boolean hasYRightUpper() {
    return NLEEditorJniJNI.NLEStyCrop_hasYRightUpper(this.swigCPtr, this);
  }

  public void setYRightUpper(float value) {
    NLEEditorJniJNI.NLEStyCrop_setYRightUpper(this.swigCPtr, this, value);
  }

  public float getYRightUpper() {
    return NLEEditorJniJNI.NLEStyCrop_getYRightUpper(this.swigCPtr, this);
  }

  public boolean hasXLeftLower() {
    return NLEEditorJniJNI.NLEStyCrop_hasXLeftLower(this.swigCPtr, this);
  }

  public void setXLeftLower(float value) {
    NLEEditorJniJNI.NLEStyCrop_setXLeftLower(this.swigCPtr, this, value);
  }

  public float getXLeftLower() {
    return NLEEditorJniJNI.NLEStyCrop_getXLeftLower(this.swigCPtr, this);
  }

  public boolean hasYLeftLower() {
    return NLEEditorJniJNI.NLEStyCrop_hasYLeftLower(this.swigCPtr, this);
  }

  public void setYLeftLower(float value) {
    NLEEditorJniJNI.NLEStyCrop_setYLeftLower(this.swigCPtr, this, value);
  }

  public float getYLeftLower() {
    return NLEEditorJniJNI.NLEStyCrop_getYLeftLower(this.swigCPtr, this);
  }

  /**
   * Covers XRight only; XRightLower has no check.
   */
  public boolean hasXRight() {
    return NLEEditorJniJNI.NLEStyCrop_hasXRight(this.swigCPtr, this);
  }

  public void setXRight(float value) {
    NLEEditorJniJNI.NLEStyCrop_setXRight(this.swigCPtr, this, value);
  }

  public float getXRight() {
    return NLEEditorJniJNI.NLEStyCrop_getXRight(this.swigCPtr, this);
  }

  /**
   * No has-method exists for XRightLower, and none exists for YRightLower further down either.
   */
  public void setXRightLower(float value) {
    NLEEditorJniJNI.NLEStyCrop_setXRightLower(this.swigCPtr, this, value);
  }

  public float getXRightLower() {
    return NLEEditorJniJNI.NLEStyCrop_getXRightLower(this.swigCPtr, this);
  }

  public boolean hasYLower() {
    return NLEEditorJniJNI.NLEStyCrop_hasYLower(this.swigCPtr, this);
  }

  public void setYLower(float value) {
    NLEEditorJniJNI.NLEStyCrop_setYLower(this.swigCPtr, this, value);
  }

  public float getYLower() {
    return NLEEditorJniJNI.NLEStyCrop_getYLower(this.swigCPtr, this);
  }

  public void setYRightLower(float value) {
    NLEEditorJniJNI.NLEStyCrop_setYRightLower(this.swigCPtr, this, value);
  }

  public float getYRightLower() {
    return NLEEditorJniJNI.NLEStyCrop_getYRightLower(this.swigCPtr, this);
  }

  /**
   * Creates a fresh native crop that this wrapper owns, so delete() or finalization frees it.
   */
  public NLEStyCrop() {
    this(NLEEditorJniJNI.new_NLEStyCrop(), true);
  }
}
