/*
 * Wraps a native video effect node as a time-space node, with its effect segment, a clone
 * operation and narrowing from a generic node. It follows the same pattern as the animation
 * wrapper: one derived pointer and one upcast pointer for the base, with delete freeing the
 * derived pointer before the base's.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEVideoEffect extends NLETimeSpaceNode {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  protected NLEVideoEffect(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLEVideoEffect_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NLEVideoEffect obj) {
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
          swigCMemOwnDerived = false;
          NLEEditorJniJNI.delete_NLEVideoEffect(swigCPtr);
        }
        swigCPtr = 0;
      }
      super.delete();
    }
  }

  public static NLEVideoEffect dynamicCast(NLENode node) {
    long cPtr = NLEEditorJniJNI.NLEVideoEffect_dynamicCast(NLENode.getCPtr(node), node);
    // A zero pointer means the node is not a video effect, so null is returned instead of a
    // wrapper.
    return (cPtr == 0) ? null : new NLEVideoEffect(cPtr, true);
  }

  public NLENode clone() {
    long cPtr = NLEEditorJniJNI.NLEVideoEffect_clone(swigCPtr, this);
    // The clone comes back typed as a plain NLENode that owns its native object, and dynamicCast
    // recovers the effect type.
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  public void setSegment(NLESegmentEffect segment) {
    NLEEditorJniJNI.NLEVideoEffect_setSegment(
        swigCPtr, this, NLESegmentEffect.getCPtr(segment), segment);
  }

  public NLESegmentEffect getSegment() {
    long cPtr = NLEEditorJniJNI.NLEVideoEffect_getSegment(swigCPtr, this);
    return (cPtr == 0) ? null : new NLESegmentEffect(cPtr, true);
  }

  public NLEVideoEffect() {
    this(NLEEditorJniJNI.new_NLEVideoEffect(), true);
  }
}
