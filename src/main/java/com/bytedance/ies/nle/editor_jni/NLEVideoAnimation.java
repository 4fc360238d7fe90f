/*
 * Wraps a native video animation node as a time-space node, so callers can set or read its
 * animation segment, clone it, and narrow a generic node to this type. The derived pointer and an
 * upcast base pointer are held separately, and delete releases the derived one before handing off
 * to the base.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEVideoAnimation extends NLETimeSpaceNode {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  protected NLEVideoAnimation(long cPtr, boolean cMemoryOwn) {
    // The base class gets its own upcast pointer and always owns it, while cMemoryOwn only decides
    // whether delete frees the derived pointer.
    super(NLEEditorJniJNI.NLEVideoAnimation_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NLEVideoAnimation obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void swigSetCMemOwn(boolean own) {
    swigCMemOwnDerived = own;
    super.swigSetCMemOwn(own);
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  @SuppressWarnings("deprecation")
  public void delete() {
    synchronized (this) {
      if (swigCPtr != 0) {
        if (swigCMemOwnDerived) {
          // Clearing the flag before the native call and zeroing the pointer mean that repeat
          // calls, including the one from finalize, do no native work here.
          swigCMemOwnDerived = false;
          NLEEditorJniJNI.delete_NLEVideoAnimation(swigCPtr);
        }
        swigCPtr = 0;
      }
      super.delete();
    }
  }

  public static NLEVideoAnimation dynamicCast(NLENode node) {
    long cPtr = NLEEditorJniJNI.NLEVideoAnimation_dynamicCast(NLENode.getCPtr(node), node);
    return (cPtr == 0) ? null : new NLEVideoAnimation(cPtr, true);
  }

  public NLENode clone() {
    long cPtr = NLEEditorJniJNI.NLEVideoAnimation_clone(swigCPtr, this);
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  public void setSegment(NLESegmentVideoAnimation segment) {
    NLEEditorJniJNI.NLEVideoAnimation_setSegment(
        swigCPtr, this, NLESegmentVideoAnimation.getCPtr(segment), segment);
  }

  public NLESegmentVideoAnimation getSegment() {
    long cPtr = NLEEditorJniJNI.NLEVideoAnimation_getSegment(swigCPtr, this);
    return (cPtr == 0) ? null : new NLESegmentVideoAnimation(cPtr, true);
  }

  public NLEVideoAnimation() {
    this(NLEEditorJniJNI.new_NLEVideoAnimation(), true);
  }
}
